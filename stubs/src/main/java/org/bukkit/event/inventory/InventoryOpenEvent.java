// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit API's inventory open event. */
public class InventoryOpenEvent extends InventoryEvent {

	public InventoryOpenEvent(Player player, Inventory inventory) {
		super(player, inventory);
	}
}
