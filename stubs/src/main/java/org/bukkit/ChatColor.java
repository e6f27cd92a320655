/* Stand-in for the Bukkit server API: the chat colours that the plug-in uses. */
package org.bukkit;

public enum ChatColor {
	BLACK, GREEN, RED;

	@Override
	public String toString() {
		return "\u00a7" + "0ac".charAt(ordinal());
	}
}
