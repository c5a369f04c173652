/*
 * Bukkit plugin that gives players a toggleable jetpack, tracked as a shared set of player UUIDs.
 * The /jetpack command adds or removes the sender from that set, and membership is what every
 * other part checks. A damage listener cancels fall damage for members, a sneak listener launches
 * a member the moment they start sneaking, and a repeating task keeps launching members while they
 * hold sneak. onEnable must run first, because it registers the listeners and starts that task.
 */
package org.prisarex.jetpack;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Jetpack extends JavaPlugin implements Listener{
	
	/**
	 * Held only in memory, so it starts empty on every enable; read and written by the command,
	 * both listeners and the timer task.
	 */
	private final Set<UUID> jetpack = new HashSet<UUID>();
	
	public void onEnable(){
		// Registers this instance so onDamage and onSneak receive events; without it only the
		// command and timer would work.
		getServer().getPluginManager().registerEvents (this, this);
		scheduleFlight();
		System.out.println("[Jetpack] Successfully loaded!");
	}
	
	public void onDisable(){
		System.out.println("[Jetpack] Successfully disabled!");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Only players can own a jetpack
		if (!(sender instanceof Player)){
			return false;
		}
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("jetpack")){
			if(player.hasPermission("jetpack.toggle")){
				// The length check comes first so args[0] is never read on an empty array; with no
				// arguments the help text is shown.
				if (args.length == 0 || args[0].equalsIgnoreCase("help")){
					player.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[]-<()>-[] " + ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Jetpack " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[]-<()>-[]");
					player.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "Turning jetpack on will let you fly when you press or hold down shift. You will also take no fall damage while wearing a jetpack!");
					player.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "/jetpack <on/off> - Toggles jetpack.");
					return true;
				}
				if (args[0].equalsIgnoreCase("on")){
					if (!jetpack.contains(player.getUniqueId())){
						jetpack.add(player.getUniqueId());
						player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Jetpack" + ChatColor.DARK_GRAY + "]" + ChatColor.AQUA + " Jetpack enabled.");
					}
					else{
						player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Jetpack" + ChatColor.DARK_GRAY + "]" + ChatColor.AQUA + " Your jetpack is already enabled!");
					}
				}
				else if (args[0].equalsIgnoreCase("off")){
					if (jetpack.contains(player.getUniqueId())){
						jetpack.remove(player.getUniqueId());
						player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Jetpack" + ChatColor.DARK_GRAY + "]" + ChatColor.AQUA + " Jetpack disabled.");
					}
					else{
						player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Jetpack" + ChatColor.DARK_GRAY + "]" + ChatColor.AQUA + " Your jetpack isn't enabled!");
					}
				}
				else {
					player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Jetpack" + ChatColor.DARK_GRAY + "]" + ChatColor.AQUA + " Invalid argument!");
				}
			}
			else{
				player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GRAY + "Jetpack" + ChatColor.DARK_GRAY + "]" + ChatColor.AQUA + " You do not have permission to use this command!");
			}
		}
		return false;
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent event){
		Entity entity = event.getEntity();
		if (entity instanceof Player){
			if (event.getCause() == EntityDamageEvent.DamageCause.FALL){
				// Only fall damage to jetpack users is cancelled; every other cause, and players
				// without a jetpack, take damage normally.
				if (jetpack.contains(entity.getUniqueId())){
					event.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent event){
		Player player = event.getPlayer();
		// isSneaking() is true only when sneak starts, so pressing shift gives one immediate boost
		// and releasing it does nothing.
		if (event.isSneaking() && jetpack.contains(player.getUniqueId())){
			// The look direction is a unit vector, so multiplying by 3 gives speed 3 along the
			// view; looking straight up yields velocity (0, 3, 0).
			player.setVelocity(player.getLocation().getDirection().multiply(3));
			player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 5);
		}
	}
	
	public void scheduleFlight(){
        // Delay 0 and period 5 ticks repeat the boost about four times a second at 20 ticks per
        // second; setVelocity replaces motion rather than adding to it.
        Bukkit.getServer().getScheduler().runTaskTimer(this, new Runnable(){ 
           public void run() { 
              for (Player player : Bukkit.getOnlinePlayers()){
            	  if (player.isSneaking()){
            		  if (jetpack.contains(player.getUniqueId())){
            			  player.setVelocity(player.getLocation().getDirection().multiply(3));
            			  player.playEffect(player.getLocation(), Effect.MOBSPAWNER_FLAMES, 5);
            		  }
            	  }
              }
           } 
        }, 0, 5);
	}
}
