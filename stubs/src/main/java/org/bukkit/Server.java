// Stand-in for a Bukkit server: loads the plugin that plugin.yml names and drives it from typed lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class Server {
	public final JavaPlugin plugin;
	private final Map<String, Map<String, String>> commands;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<List<Integer>, Material> world = new HashMap<>();
	private final Map<String, Integer> currents = new HashMap<>();

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop");) server.exec(line);
		server.plugin.onDisable();
	}

	public Server(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public void exec(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "join":
			Player player = new Player(words[1], new InetSocketAddress(InetAddress.getByName(words[2]), 25565),
					words.length > 3 && words[3].equals("op"));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "cmd":
			Map<String, String> command = commands.get(words[2]);
			CommandSender sender = players.containsKey(words[1]) ? players.get(words[1]) : System.out::println;
			if (command == null) sender.sendMessage("Unknown command.");
			else if (!plugin.onCommand(sender, new Command(words[2]), words[2], Arrays.copyOfRange(words, 3, words.length)))
				sender.sendMessage(command.get("usage").replace("<command>", words[2]));
			break;
		case "place":
			Block placed = block(words, 2);
			Material was = placed.getType();
			placed.setType(Material.valueOf(words[5]));
			BlockPlaceEvent event = new BlockPlaceEvent(players.get(words[1]), placed);
			pluginManager.callEvent(event);
			if (event.isCancelled()) placed.setType(was);
			break;
		case "set":
			block(words, 1).setType(Material.valueOf(words[4]));
			break;
		case "power":
			Integer old = currents.put(words[1] + " " + words[2] + " " + words[3], num(words[4]));
			pluginManager.callEvent(new BlockRedstoneEvent(block(words, 1), old == null ? 0 : old, num(words[4])));
			break;
		case "look":
			System.out.println(block(words, 1).getType());
		}
	}

	private Block block(String[] words, int at) {
		return new Block(world, num(words[at]), num(words[at + 1]), num(words[at + 2]));
	}

	private static int num(String word) { return Integer.parseInt(word); }

	/**
	 * Gives a fixed name; Bukkit's returns the name of the running server implementation.
	 */
	public String getName() { return "Stand-in Server"; }

	public PluginManager getPluginManager() { return pluginManager; }

	/**
	 * Reaches only joined players and returns nothing; Bukkit's version returns the count of
	 * recipients.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) player.sendMessage(message);
	}
}
