package org.bukkit.entity;

/** Stand-in for the Bukkit API's entity types. */
public enum EntityType {
	ARROW,
	PLAYER,
	VILLAGER,
	ZOMBIE
}
