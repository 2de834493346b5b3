// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.enchantments;

/** Stand-in for the Bukkit API's enchantments: the ones the plug-in names. */
public class Enchantment {

	public static final Enchantment ARROW_DAMAGE = new Enchantment();
	public static final Enchantment DIG_SPEED = new Enchantment();
}
