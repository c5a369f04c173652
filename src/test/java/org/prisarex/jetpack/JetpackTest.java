/*
 * Runs the plugin through the stub server's main with scripted, comma-separated actions. Each test
 * compares everything printed to standard output, between the plugin's load and disable messages,
 * with the expected transcript.
 */
package org.prisarex.jetpack;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Bukkit;
import org.junit.Test;

public class JetpackTest{
	
	private static void assertRun(String actions, String output) throws Exception{
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Bukkit.main(actions.split(", "));
		assertEquals("[Jetpack] Successfully loaded!\n" + output + "[Jetpack] Successfully disabled!\n", out.toString());
	}
	
	@Test
	public void command() throws Exception{
		// The stub gives permission to names starting with "+", so only Bo is refused.
		assertRun("+Al /jetpack, +Al /jetpack on, +Al /jetpack on, +Al /jetpack off, +Al /jetpack off, +Al /jetpack up, Bo /jetpack on", """
		+Al: []-<()>-[] Jetpack []-<()>-[]
		+Al: Turning jetpack on will let you fly when you press or hold down shift. You will also take no fall damage while wearing a jetpack!
		+Al: /jetpack <on/off> - Toggles jetpack.
		+Al: [Jetpack] Jetpack enabled.
		+Al: [Jetpack] Your jetpack is already enabled!
		+Al: [Jetpack] Jetpack disabled.
		+Al: [Jetpack] Your jetpack isn't enabled!
		+Al: [Jetpack] Invalid argument!
		Bo: [Jetpack] You do not have permission to use this command!
		""");
	}
	
	@Test
	public void flightAndFalls() throws Exception{
		String flight = "+Al flies at Vector[x=0, y=3, z=0]\n+Al sees MOBSPAWNER_FLAMES\n";
		// Al sneaks after one tick and stops ten ticks later. The expected result is three flight
		// bursts meanwhile, Bo hurt by falling, and Al spared by falling but hurt by lava.
		assertRun("+Al /jetpack on, wait 1, +Al sneak, Bo sneak, wait 10, +Al sneak, Bo fall, +Al fall, +Al lava",
			"+Al: [Jetpack] Jetpack enabled.\n" + flight.repeat(3) + "Bo is hurt\n+Al is not hurt\n+Al is hurt\n");
	}
}
