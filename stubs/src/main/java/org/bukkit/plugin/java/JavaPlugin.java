// Stand-in for Bukkit's JavaPlugin: a plugin's link to the server and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer() { return server; }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/**
	 * Reads only the file; Bukkit's also sets defaults from the jar's config.yml.
	 */
	public void reloadConfig() { config = new FileConfiguration(configFile); }

	public void saveConfig() { getConfig().save(); }
}
