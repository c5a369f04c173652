// Bukkit stand-in: the server
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit{
	private static Bukkit server;
	private Map<String, Player> players = new LinkedHashMap<>();
	private List<Listener> listeners = new ArrayList<>();
	private Map<Runnable, Long> timers = new HashMap<>();
	
	public static Bukkit getServer(){ return server; }
	public static Collection<Player> getOnlinePlayers(){ return server.players.values(); }
	public Bukkit getPluginManager(){ return this; }
	public Bukkit getScheduler(){ return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }
	/**
	 * Ignores delay and returns nothing, unlike Bukkit, which waits delay ticks before the first
	 * run and returns a BukkitTask.
	 */
	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period){ timers.put(task, period); }
	
	private void fire(Object event) throws Exception{
		for (Listener listener : listeners){
			// Only public handler methods are found here, in listener order; Bukkit also calls
			// non-public ones and orders them by priority.
			for (var method : listener.getClass().getMethods()){
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					method.invoke(listener, event);
				}
			}
		}
	}
	
	public static void main(String[] args) throws Exception{
		var yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		server = new Bukkit();
		var plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.onEnable();
		int ticks = 0;
		for (String action : args){
			String[] words = action.split(" ");
			if (words[0].equals("wait")){
				for (int end = ticks + Integer.parseInt(words[1]); ticks < end; ticks++){
					for (Runnable task : server.timers.keySet()){
						if (ticks % server.timers.get(task) == 0){
							task.run();
						}
					}
				}
				continue;
			}
			Player player = server.players.computeIfAbsent(words[0], Player::new);
			if (words[1].startsWith("/")){
				String name = words[1].substring(1);
				plugin.onCommand(player, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
			}
			else if (words[1].equals("sneak")){
				server.fire(new PlayerToggleSneakEvent(player, player.sneaking = !player.sneaking));
			}
			else{
				var event = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.valueOf(words[1].toUpperCase()));
				server.fire(event);
				System.out.println(words[0] + (event.isCancelled() ? " is not hurt" : " is hurt"));
			}
		}
		plugin.onDisable();
	}
}
