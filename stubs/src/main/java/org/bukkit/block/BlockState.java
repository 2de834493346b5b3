// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.block;

/** Stand-in for the Bukkit API's block state: a snapshot of a block that update() writes back. */
public class BlockState {

	protected final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public boolean update() {
		return true;
	}
}
