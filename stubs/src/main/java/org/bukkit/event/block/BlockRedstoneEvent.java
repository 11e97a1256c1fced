// Stand-in for Bukkit's BlockRedstoneEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockRedstoneEvent {
	private final Block block;
	/**
	 * Final here; Bukkit lets listeners change the new current.
	 */
	private final int oldCurrent, newCurrent;

	public BlockRedstoneEvent(Block block, int oldCurrent, int newCurrent) {
		this.block = block;
		this.oldCurrent = oldCurrent;
		this.newCurrent = newCurrent;
	}

	public Block getBlock() { return block; }

	public int getOldCurrent() { return oldCurrent; }

	public int getNewCurrent() { return newCurrent; }
}
