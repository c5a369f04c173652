// Bukkit stand-in
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.command.CommandSender;

public class Player implements Entity, CommandSender{
	public record Vector(int x, int y, int z){
		public Vector multiply(int times){ return new Vector(x * times, y * times, z * times); }
	}
	public record Location(Vector getDirection){}
	
	private String name;
	public boolean sneaking;
	
	public Player(String name){ this.name = name; }
	public UUID getUniqueId(){ return UUID.nameUUIDFromBytes(name.getBytes()); }
	/**
	 * Grants every permission to names starting with "+", unlike Bukkit, which checks assigned
	 * permissions.
	 */
	public boolean hasPermission(String permission){ return name.startsWith("+"); }
	public void sendMessage(String message){ System.out.println(name + ": " + message); }
	public boolean isSneaking(){ return sneaking; }
	public Location getLocation(){ return new Location(new Vector(0, 1, 0)); }
	public void setVelocity(Vector velocity){ System.out.println(name + " flies at " + velocity); }
	public void playEffect(Location location, Effect effect, int data){ System.out.println(name + " sees " + effect); }
}
