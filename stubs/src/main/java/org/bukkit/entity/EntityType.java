// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.entity;

/** Stand-in for the Bukkit API's entity types. */
public enum EntityType {
	ARROW,
	PLAYER,
	VILLAGER,
	ZOMBIE
}
