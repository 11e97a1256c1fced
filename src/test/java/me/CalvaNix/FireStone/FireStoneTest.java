/*
 * Runs the FireStone plugin end to end through the stub Server by typing console lines. Each
 * test's start writes config.yml into a fresh temporary plugins folder, captures standard output,
 * enables the plugin and joins an op and a non-op player; run then executes lines and returns only
 * what they printed. Assertions check that printed text, where player messages start with [name],
 * and the config file read back from disk.
 */
package me.CalvaNix.FireStone;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class FireStoneTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;
	private File config;

	// Enables the plugin on config.yml as the stand-in server does; then an op and Bob join.
	private void start(String yml) throws Exception {
		config = new File(folder.newFolder("FireStone"), "config.yml");
		write(yml);
		// Set before the server is built, so output from enabling and from the joins is captured
		// too.
		System.setOut(new PrintStream(printed));
		server = new Server(folder.getRoot());
		run("join Op 127.0.0.2 op", "join Bob 127.0.0.3");
	}

	private String run(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) server.exec(line);
		return printed.toString();
	}

	private String read() throws IOException { return new String(Files.readAllBytes(config.toPath())); }

	private void write(String yml) throws IOException { Files.write(config.toPath(), yml.getBytes()); }

	@Test
	public void enableWritesDefaultsKeepingValuesAndDisableSaves() throws Exception {
		start("Config:\n  Redstone:\n    Fire: false\n  AdminTools:\n    saveIPs: false\n");
		// Exact match: set values are kept, missing defaults are appended in each section, and no
		// IPs appear since saveIPs is false.
		assertEquals("Config:\n  Redstone:\n    Fire: false\n    Window: true\n    TNT: true\n  AdminTools:\n    saveIPs: false\n"
				+ "  AdminWarner:\n    TNT: true\n    TNTBlock: false\n", read());
		assertEquals("AIR\n", run("set 0 65 0 NETHERRACK", "power 0 64 0 15", "look 0 66 0"));
		config.delete();
		// The config was deleted, so its return shows that disabling saves it.
		server.plugin.onDisable();
		assertTrue(config.exists());
	}

	@Test
	public void firestone() throws Exception {
		start("");
		assertTrue(run("cmd Bob firestone").contains("Server: " + server.getName()));
		assertTrue(run("cmd Bob firestone info").contains("Author"));
		String usage = "[Bob] No allowed argument.\n[Bob] /firestone [info|reload]\n";
		assertEquals(usage + usage, run("cmd Bob firestone help", "cmd Bob firestone info reload"));
	}

	@Test
	public void onlyAnOpReloads() throws Exception {
		start("");
		write(read().replace("Fire: true", "Fire: false"));
		// Bob's reload is refused, so fire still lights; the last power 0 makes the next power 15
		// a rise from 0 again.
		assertTrue(run("cmd Bob firestone reload", "set 0 65 0 NETHERRACK", "power 0 64 0 15", "look 0 66 0", "power 0 64 0 0")
				.matches("(?s).*permission.*FIRE\n"));
		assertEquals("[Op] Firestone has been reloaded!\nAIR\n", run("cmd Op firestone reload", "power 0 64 0 15", "look 0 66 0"));
	}

	@Test
	public void invisible() throws Exception {
		start("");
		String invisible = "[Op] You Got invisible!\n";
		assertEquals(invisible + "[Op] You Got visible!\n" + invisible + "[Op] /invisible\n",
				run("cmd Op invisible", "cmd Op invisible", "cmd Op invisible", "cmd Op invisible now"));
		// CONSOLE is no joined player: it prints unprefixed and counts as op, so it may reload,
		// yet invisibility is refused.
		assertTrue(run("cmd Bob invisible", "cmd CONSOLE firestone reload", "cmd CONSOLE invisible")
				.matches("(?s).*permission.*reloaded.*permission.*"));
	}

	@Test
	public void redstoneLightsFireSwapsWindowAndSetsTnt() throws Exception {
		start("");
		// Power is at y 64 and the block at y 65 decides y 66: netherrack gives fire then air,
		// iron swaps wool and glass, and obsidian gives TNT that lasts.
		assertEquals("FIRE\nAIR\nGLASS\nWOOL\nOBSIDIAN\nTNT\nTNT\n", run("set 0 65 0 NETHERRACK", "power 0 64 0 1", "look 0 66 0",
				"power 0 64 0 0", "look 0 66 0", "set 0 65 0 IRON_BLOCK", "set 0 66 0 WOOL", "power 0 64 0 1", "look 0 66 0",
				"power 0 64 0 0", "look 0 66 0", "set 0 66 0 OBSIDIAN", "power 0 64 0 1", "look 0 66 0", "set 0 65 0 OBSIDIAN",
				"power 0 64 0 0", "power 0 64 0 1", "look 0 66 0", "power 0 64 0 0", "look 0 66 0"));
	}

	@Test
	public void nonOpPlacingTntIsWarnedAndBlockedWhenSet() throws Exception {
		start("");
		String warned = "[Op] Bob set TNT.\n[Bob] Bob set TNT.\n[Bob] You are not allowed to set TNT!\n";
		assertEquals(warned + "TNT\n", run("place Bob 0 0 0 TNT", "look 0 0 0", "place Op 1 0 0 TNT", "place Bob 2 0 0 GLASS"));
		write(read().replace("TNTBlock: false", "TNTBlock: true"));
		run("cmd Op firestone reload");
		// With TNTBlock on, the same messages appear and the cancelled place restores AIR.
		assertEquals(warned + "AIR\n", run("place Bob 3 0 0 TNT", "look 3 0 0"));
	}

	@Test
	public void joinSavesAddress() throws Exception {
		start("");
		assertTrue(read().endsWith("IPs:\n  /127,0,0,2:\n    Op: ''\n  /127,0,0,3:\n    Bob: ''\n"));
	}
}
