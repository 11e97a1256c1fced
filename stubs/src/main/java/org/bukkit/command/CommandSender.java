// Stand-in for Bukkit's CommandSender; one that is no player is the console, an op.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	default boolean isOp() { return true; }
}
