/*
 * Bukkit plugin entry point: on enable it creates the three listeners, which register themselves,
 * then writes default settings into config.yml. On disable it saves the config again. It handles
 * the "firestone" command, which shows info text or does an operator-only reload, and the
 * operator-only "invisible" toggle. The listeners read their settings from this plugin's config on
 * each event, so a reload changes their behaviour without a restart.
 */
package me.CalvaNix.FireStone;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FireStone extends JavaPlugin {
	/**
	 * Set once in registerEvents; the handlers fire without these references, because each
	 * constructor registers itself with the plugin manager.
	 */
	public FireStoneBlockListener redstone; public FireStoneBlockSetListener block;
	public FireStonePlayerJoinListener join;
	public void onDisable() {
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		System.out.println("[FireStone] Plugin stopped!");
	}


	public void onEnable() {
		System.out.println("[FireStone] Check out the config!");
		// Listeners are registered before defaults are added, which works because each handler
		// reads the config only when its event fires and passes its own fallback.
		registerEvents();
		loadConfig();
		System.out.println("[FireStone] Plugin startet!");

	}


	public boolean onCommand(CommandSender sender, Command cmd,
			String cmdLabel, String[] args) {
		// Stays false for unknown or extra arguments; Bukkit then shows the command's usage text.
		boolean erfolg = false;
		CommandSender p = sender;

		if(cmd.getName().equalsIgnoreCase("firestone")){

			if (args.length == 0){
				p.sendMessage(ChatColor.DARK_AQUA + "Wolcome to firestone!");
				p.sendMessage(ChatColor.DARK_AQUA + "This plugin is Running on the Server: " + this.getServer().getName());
				p.sendMessage(ChatColor.DARK_AQUA + "visit http://dev.bukkit.org/server-mods/firestone/ for more Information about the Plugin." );
				p.sendMessage(ChatColor.DARK_AQUA + "If there are any Problems with the plugin, please reoprt. http://author-blog.example/p/blog-page.html" );
				erfolg = true;
			}else if (args.length == 1){
				if (args[0].equalsIgnoreCase("reload")){
					if (p.isOp() == true){
						// Rereads config.yml from disk; the listeners see the new values on their
						// next event.
						this.reloadConfig();
						p.sendMessage(ChatColor.GREEN + "Firestone has been reloaded!");
						erfolg = true;
					}else{
						p.sendMessage(ChatColor.RED + "You don't have the permission to do this.");
						erfolg = false;
					}
				} else if (args[0].equalsIgnoreCase("info")) {
					p.sendMessage(ChatColor.GREEN + "Author: PluginAuthor  http://author-blog.example/    http://dev.bukkit.org/server-mods/firestone/  http://video.example/PluginAuthor");
					p.sendMessage("");
					p.sendMessage(ChatColor.GREEN + "If there are any bugs in my Plugin, please report on my website on the tab ''Bug Report''. Thanks!");
					p.sendMessage("");
					p.sendMessage(ChatColor.GREEN + "Special Thanks to HelperFriend ( http://video.example/HelperFriend/ ) for ideas, layout and managing my Site :)");
					p.sendMessage("");
					erfolg = true;
				} else {
					p.sendMessage("No allowed argument.");
					erfolg = false;
				}
			} else {
				p.sendMessage("No allowed argument.");
				erfolg = false;
			}
		}

		if(cmd.getName().equalsIgnoreCase("invisible")){
			if (args.length == 0){
				// A console sender is not a Player, so it gets the permission message too.
				if (p instanceof Player && p.isOp() == true){
					if (((Player) p).hasPotionEffect(PotionEffectType.INVISIBILITY)){
						((Player) p).removePotionEffect(PotionEffectType.INVISIBILITY);
						p.sendMessage(ChatColor.BLUE + "You Got visible!");
						erfolg = true;
					}else{
						p.sendMessage(ChatColor.BLUE + "You Got invisible!");
						((Player) p).addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 0) , true);
						erfolg = true;
					}	
				}else{
					p.sendMessage(ChatColor.RED + "You don't have the permission to do this.");
					erfolg = false;
				}
			}else{
				// Any argument makes the command fail without a message.
				erfolg = false;
			}
		}
		return erfolg;
	}

	private void loadConfig() {

		this.getConfig().addDefault("Config.Redstone.Fire", true);
		this.getConfig().addDefault("Config.Redstone.Window", true);
		this.getConfig().addDefault("Config.Redstone.TNT", true);
		this.getConfig().addDefault("Config.AdminWarner.TNT", true);
		this.getConfig().addDefault("Config.AdminWarner.TNTBlock", false);
		this.getConfig().addDefault("Config.AdminTools.saveIPs", true);
		// Only keys not already present are written, so values an admin changed are kept.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();

		System.out.println("[Firestone]: Loaded config!");

	}

	private void registerEvents() {
		this.redstone = new FireStoneBlockListener(this);
		this.block = new FireStoneBlockSetListener(this);
		this.join = new FireStonePlayerJoinListener(this);
		System.out.println("[Firestone]: Registerd Events!");

	}


}
