package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit API's inventory open event. */
public class InventoryOpenEvent extends InventoryEvent {

	public InventoryOpenEvent(Player player, Inventory inventory) {
		super(player, inventory);
	}
}
