package org.bukkit.enchantments;

/** Stand-in for the Bukkit API's enchantments: the ones the plug-in names. */
public class Enchantment {

	public static final Enchantment ARROW_DAMAGE = new Enchantment();
	public static final Enchantment DIG_SPEED = new Enchantment();
}
