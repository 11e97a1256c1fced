// Stand-in for Bukkit's ChatColor: each prints as its colour code.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), GREEN('a'), RED('c'), BLUE('9');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00a7" + code; }
}
