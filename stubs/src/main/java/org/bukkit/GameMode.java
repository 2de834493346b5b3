// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit;

/** Stand-in for the Bukkit API's game modes. */
public enum GameMode {
	SURVIVAL,
	CREATIVE
}
