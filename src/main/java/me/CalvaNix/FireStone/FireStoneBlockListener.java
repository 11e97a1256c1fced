/*
 * Turns a redstone power change into a block change two blocks above the powered block, picked by
 * the block between them. Netherrack lights fire and puts it out, an iron block swaps wool and
 * glass, and obsidian places TNT. Each effect can be switched off in the config.
 */
package me.CalvaNix.FireStone;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.plugin.Plugin;

public class FireStoneBlockListener implements Listener {
	
	public Plugin plugin;

	  public FireStoneBlockListener(Plugin plugin)
	  {
	    this.plugin = plugin;

	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	  }
	
	@EventHandler
	public void onBlockRedstone(BlockRedstoneEvent event) {
		// Read on each event so a reload applies at once; the second argument is used when the key
		// is missing.
		boolean fire = plugin.getConfig().getBoolean("Config.Redstone.Fire", true);
		boolean window = plugin.getConfig().getBoolean("Config.Redstone.Window", true);
		boolean tnt = plugin.getConfig().getBoolean("Config.Redstone.TNT", true);
		Block b = event.getBlock();
		Block f = b.getRelative(BlockFace.UP);
		Block c = f.getRelative(BlockFace.UP);
		
		
		if (f.getType() == Material.NETHERRACK) {
			if (fire == true) {
				// Acts only on the rising edge, old current 0 to new current 1 or more; a change
				// from 5 to 10 does nothing.
				if (event.getNewCurrent() >= 1 && event.getOldCurrent() <= 0) {
					c.setType(Material.FIRE);
					c.getState().update(true);
				}
				if (event.getNewCurrent() <= 0 && event.getOldCurrent() >= 1) {
					c.setType(Material.AIR);
					c.getState().update(true);
				}
			}
		}
		
		if (f.getType() == Material.IRON_BLOCK) {
			if (window == true) {
				// Any other block at c is left as it is.
				if (c.getType() == Material.WOOL || c.getType() == Material.GLASS) {
					if (event.getNewCurrent() >= 1 && event.getOldCurrent() <= 0) {
						c.setType(Material.GLASS);
						c.getState().update(true);
					}
					if (event.getNewCurrent() <= 0 && event.getOldCurrent() >= 1) {
						c.setType(Material.WOOL);
						c.getState().update(true);
					}
				}
			}
		}
		
		if (f.getType() == Material.OBSIDIAN) {
			if (tnt == true) {
				// TNT is only placed, never removed when power falls.
				if (event.getNewCurrent() >= 1 && event.getOldCurrent() <= 0) {
					c.setType(Material.TNT);
					c.getState().update(true);
				}
			}
		}
		
	}
}
