// Stand-in for Bukkit's CommandSender: the console or a player, printing what it is sent.
package org.bukkit.command;

public class CommandSender {
	protected final String name;
	public boolean op;

	public CommandSender(String name) {
		this.name = name;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
