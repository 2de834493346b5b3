package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Stand-in for the Bukkit API's redstone event: a block's current changes. */
public class BlockRedstoneEvent extends BlockEvent {

	public BlockRedstoneEvent(Block block) {
		super(block);
	}
}
