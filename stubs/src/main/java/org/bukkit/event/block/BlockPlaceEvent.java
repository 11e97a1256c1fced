// Stand-in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent {
	private final Player player;
	private final Block placed;
	private boolean cancelled;

	/**
	 * Bukkit's constructor takes several more arguments.
	 */
	public BlockPlaceEvent(Player player, Block placed) {
		this.player = player;
		this.placed = placed;
	}

	public Player getPlayer() { return player; }

	public Block getBlockPlaced() { return placed; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
