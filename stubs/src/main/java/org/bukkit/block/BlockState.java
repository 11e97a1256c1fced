// Stand-in for Bukkit's BlockState: update writes its type back.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	private final Block block;
	private final Material type;

	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
	}

	public void update(boolean force) { block.setType(type); }
}
