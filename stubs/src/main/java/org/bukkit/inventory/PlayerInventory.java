// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for the Bukkit API's player inventory: 36 slots, slot 0 in the hand. */
public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	/** The live stack in the hand; an empty hand gives a stack of AIR. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(0);
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}
}
