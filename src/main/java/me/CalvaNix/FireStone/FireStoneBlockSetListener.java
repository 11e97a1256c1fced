/*
 * Warns about TNT placed by non-operators: the whole server is told who placed it and the player
 * is told it is not allowed. With Config.AdminWarner.TNTBlock on, the placement is also cancelled.
 */
package me.CalvaNix.FireStone;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.Plugin;

public class FireStoneBlockSetListener implements Listener  {
	public Plugin plugin;

	  public FireStoneBlockSetListener(Plugin plugin)
	  {
	    this.plugin = plugin;

	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	  } 
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		final Player ep = event.getPlayer();
		final boolean tnt = plugin.getConfig().getBoolean("Config.AdminWarner.TNT", true);
		final boolean tntblock = plugin.getConfig().getBoolean("Config.AdminWarner.TNTBlock", true);
		// Operators and a disabled warner skip every step, the cancel included.
		if (event.getBlockPlaced().getType() == Material.TNT && tnt == true && ep.isOp() == false) {
			plugin.getServer().broadcastMessage(ChatColor.RED + ep.getDisplayName() + " set TNT.");
			ep.sendMessage(ChatColor.RED + "You are not allowed to set TNT!");
			if (tntblock == true) {
				event.setCancelled(true);
			}
		}
	}
}
