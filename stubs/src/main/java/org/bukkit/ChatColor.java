// Bukkit stand-in
package org.bukkit;

public enum ChatColor{
	AQUA, BOLD, DARK_GRAY, DARK_PURPLE, GRAY, GREEN;
	/**
	 * Returns an empty string, unlike Bukkit, which returns the colour code.
	 */
	public String toString(){ return ""; }
}
