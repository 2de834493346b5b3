// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Stand-in for the Bukkit API's redstone event: a block's current changes. */
public class BlockRedstoneEvent extends BlockEvent {

	public BlockRedstoneEvent(Block block) {
		super(block);
	}
}
