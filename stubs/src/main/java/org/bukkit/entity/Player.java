// Stand-in for Bukkit's Player: an online player, printing what its client would show.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Player extends CommandSender {
	private final Set<Player> hidden = new HashSet<>();

	public Player(String name) {
		super(name);
	}

	public String getName() {
		return name;
	}

	/**
	 * Prints the title as a chat line, unlike Bukkit, which shows it on screen.
	 */
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		sendMessage("title " + title + "|" + subtitle + "|" + fadeIn + "|" + stay + "|" + fadeOut);
	}

	public void hidePlayer(JavaPlugin plugin, Player player) {
		if (player != this && hidden.add(player)) {
			sendMessage("can no longer see " + player.name);
		}
	}

	public void showPlayer(JavaPlugin plugin, Player player) {
		if (hidden.remove(player)) {
			sendMessage("can see " + player.name);
		}
	}
}
