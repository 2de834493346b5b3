// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.event.block;

/** Stand-in for the Bukkit API's click actions. */
public enum Action {
	LEFT_CLICK_AIR,
	RIGHT_CLICK_AIR,
	RIGHT_CLICK_BLOCK
}
