// Stand-in for a Minecraft server: runs the plug-in of plugin.yml on lines from standard input.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final CommandSender console = new CommandSender("console");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private Listener listener;

	/**
	 * Returns the server itself, unlike Bukkit, where this returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener, unlike Bukkit, which delivers events to every registered one.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Iterable<Player> getOnlinePlayers() {
		return players.values();
	}

	private void callEvent(Object event) throws Exception {
		for (Method method : listener.getClass().getMethods()) {
			// Handlers are matched only by their first parameter type; priority and
			// ignoreCancelled are not used here, unlike Bukkit.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(listener, event);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) description.get("commands");
		Server server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.server = server;
		server.console.op = true;
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			if (words.length < 2) {
				continue;
			}
			Player player = server.players.get(words[1]);
			if (words[0].equals("join")) {
				player = new Player(words[1]);
				server.players.put(words[1], player);
				server.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("op")) {
				player.op = true;
			} else if (words[0].equals("quit")) {
				server.callEvent(new PlayerQuitEvent(player));
				server.players.remove(words[1]);
			} else if (words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? server.console : server.players.get(words[0]);
				String label = words[1].substring(1).toLowerCase();
				Map<String, String> command = commands.get(label);
				if (command == null) {
					sender.sendMessage("Unknown command.");
				} else if (!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 2, words.length))) {
					sender.sendMessage(command.get("usage").replace("<command>", label));
				}
			}
		}
		plugin.onDisable();
	}
}
