// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API's click event: a click on a slot of the open inventory. */
public class InventoryClickEvent extends InventoryEvent {

	private final int slot;

	public InventoryClickEvent(Player player, Inventory inventory, int slot) {
		super(player, inventory);
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	public ItemStack getCurrentItem() {
		return getInventory().getItem(slot);
	}
}
