// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit;

/** Stand-in for the Bukkit API's 1.8 sounds: the ones the plug-in plays. */
public enum Sound {
	ANVIL_LAND,
	ANVIL_USE,
	CAT_MEOW,
	CHEST_OPEN,
	GLASS,
	LEVEL_UP,
	NOTE_BASS_GUITAR,
	SLIME_ATTACK,
	VILLAGER_IDLE,
	VILLAGER_NO,
	VILLAGER_YES
}
