/*
 * Bukkit plugin that toggles whether players are visible to others, with a shared static list
 * recording who is vanished. The vanish command flips a player's state by hiding or showing them
 * for every online player and updating the list. Join and quit handlers keep the list and
 * per-viewer visibility consistent as players come and go. The vanishlist command reports the
 * list's names.
 */
package eu.quarolin.vanishx;

import java.util.ArrayList;

import org.bstats.bukkit.Metrics;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Membership in this list decides which way each vanish command toggles, and the join handler
	 * relies on it to hide vanished players from newcomers.
	 */
	public static ArrayList<Player> vanishedlist = new ArrayList<>();

	@Override
	public void onEnable() {
		new Metrics(this, 7595);
		// Registering this instance as a listener is what makes the join and quit handlers below
		// run.
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getConsoleSender().sendMessage( ChatColor.GREEN + "[" + ChatColor.WHITE + "VanishX" + ChatColor.GREEN + "]" + ChatColor.WHITE + " Enabled");
	}

	@Override
	public void onDisable() {
		getServer().getConsoleSender().sendMessage( ChatColor.RED + "[" + ChatColor.WHITE + "VanishX" + ChatColor.RED + "]" + ChatColor.WHITE + " Disabled");
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		for (Player p : vanishedlist) {
			// Hiding is set per viewer, so a newly joined player must hide each vanished player
			// here; earlier hides covered only players online at that time.
			e.getPlayer().hidePlayer(this, p);
		}
	}

	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e) {
		for (Player p : vanishedlist) {
			e.getPlayer().showPlayer(this, p);
		}
		// A player who quits is dropped from the list, so their vanish ends and the list keeps
		// only online players.
		vanishedlist.remove(e.getPlayer());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Matching is on the typed label, ignoring case; any other label falls through to the
		// final false.
		if (label.equalsIgnoreCase("vanish")) {
			if (sender.hasPermission("vanishx.vanish")) {

				if (args.length > 0) {
					Player found = null;
					// There is no break, so a later name match would replace an earlier one.
					for (Player pl : getServer().getOnlinePlayers()) {
						if (pl.getName().equalsIgnoreCase(args[0])) {
							found = pl;
						}
					}

					if (found != null) {
						if (vanishedlist.contains(found)) {
							for (Player pl : getServer().getOnlinePlayers()) {
								pl.showPlayer(this, found);
							}
							vanishedlist.remove(found);
							sender.sendMessage(ChatColor.YELLOW + String.format("Player %s is no longer vanished!", found.getName()));
							found.sendMessage(ChatColor.YELLOW + "You are no longer vanished!");
							return true;
						} else {
							for (Player pl : getServer().getOnlinePlayers()) {
								pl.hidePlayer(this, found);
							}
							vanishedlist.add(found);
							sender.sendMessage(ChatColor.GREEN + String.format("Player %s has been vanished!", found.getName()));
							found.sendMessage(ChatColor.GREEN + "You have been vanished!");
							// The three 50s are fade-in, stay and fade-out ticks, so the title
							// lasts about 7.5 seconds at 20 ticks per second.
							found.sendTitle("", ChatColor.GREEN + "You have been vanished!", 50, 50,50 );
							return true;
						}
					} else {
						sender.sendMessage(ChatColor.RED + String.format("Player %s was not found.", args[0]));
						return true;
					}
				} else {

					if (sender instanceof Player) {
						Player player = (Player) sender;

						if (vanishedlist.contains(player)) {

							for (Player pl : getServer().getOnlinePlayers()) {
								pl.showPlayer(this, player);
							}
							vanishedlist.remove(player);
							player.sendMessage(ChatColor.YELLOW + "You are no longer vanished!");
							player.sendTitle("", ChatColor.RED + "You are no longer vanished!", 50, 50, 50);
						} else {
							for (Player pl : getServer().getOnlinePlayers()) {
								pl.hidePlayer(this, player);
							}
							vanishedlist.add(player);
							player.sendMessage(ChatColor.GREEN + "You have been vanished!");
							player.sendTitle("",ChatColor.GREEN + "You have been vanished!" ,50,50,50);
						}
					} else {
						sender.sendMessage(ChatColor.RED + "Only a player can be vanished.");
					}
					return true;
				}
			}
		} else if (label.equalsIgnoreCase("vanishlist")) {
			if (sender.hasPermission("vanishx.list")) {
				String listMessage = ChatColor.AQUA + "Vanished players:";
				for (Player p : vanishedlist) {
					listMessage += String.format("\n%s" , ChatColor.YELLOW + p.getName());
				}
				// With nobody vanished, the header is replaced by a single message.
				if(vanishedlist.size() < 1) {
					listMessage = ChatColor.AQUA + "No vanished players.";
				}
				sender.sendMessage(listMessage);
				return true;
			}
		}
		// Reached on an unknown label or a missing permission; returning false makes Bukkit show
		// the command's usage.
		return false;
	}
}
