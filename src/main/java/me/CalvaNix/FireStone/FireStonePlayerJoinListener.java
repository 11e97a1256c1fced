/*
 * Records each joining player's address under IPs in config.yml when Config.AdminTools.saveIPs is
 * on, keyed by address and then player name with an empty value.
 */
package me.CalvaNix.FireStone;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class FireStonePlayerJoinListener implements Listener {
	public Plugin plugin;
	
	public FireStonePlayerJoinListener(Plugin plugin)
	{
	    this.plugin = plugin;

	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		final Player ep = event.getPlayer();
		final boolean saveIPs = plugin.getConfig().getBoolean("Config.AdminTools.saveIPs", true);
		if (saveIPs == true) {
			// Dots would split the config path, so they are replaced; the port is cut off
			String sIP[] = ep.getAddress().toString().replace(".", ",").split(":");
			plugin.getConfig().addDefault("IPs." + sIP[0] + "." + ep.getName() , "");
			plugin.getConfig().options().copyDefaults(true);
			plugin.saveConfig();
		}
	}

}
