// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit;

/** Stand-in for the Bukkit API's chat colours: only the one the plug-in uses. */
public enum ChatColor {
	LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
