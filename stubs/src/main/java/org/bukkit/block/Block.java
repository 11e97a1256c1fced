// Stand-in for Bukkit's Block: a place in the server's world, AIR until set.
package org.bukkit.block;

import java.util.*;
import org.bukkit.Material;

public class Block {
	private final Map<List<Integer>, Material> world;
	private final List<Integer> place;

	public Block(Map<List<Integer>, Material> world, int x, int y, int z) {
		this.world = world;
		this.place = Arrays.asList(x, y, z);
	}

	/**
	 * Ignores the face and always gives the block above, unlike Bukkit.
	 */
	public Block getRelative(BlockFace face) { return new Block(world, place.get(0), place.get(1) + 1, place.get(2)); }

	public Material getType() { return world.getOrDefault(place, Material.AIR); }

	public void setType(Material type) { world.put(place, type); }

	public BlockState getState() { return new BlockState(this); }
}
