// Stand-in for Bukkit's Player: a message prints as [NAME] text, colour codes removed.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.*;

public class Player implements CommandSender {
	private final String name;
	private final InetSocketAddress address;
	private final boolean op;
	private final Set<PotionEffectType> effects = new HashSet<>();

	public Player(String name, InetSocketAddress address, boolean op) {
		this.name = name;
		this.address = address;
		this.op = op;
	}

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", "")); }

	public boolean isOp() { return op; }

	public String getName() { return name; }

	public String getDisplayName() { return name; }

	public InetSocketAddress getAddress() { return address; }

	public boolean hasPotionEffect(PotionEffectType type) { return effects.contains(type); }

	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

	/**
	 * Keeps only the effect's type and ignores force; Bukkit's version also returns a boolean.
	 */
	public void addPotionEffect(PotionEffect effect, boolean force) { effects.add(effect.getType()); }
}
