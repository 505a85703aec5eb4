/*
 * Runs one plug-in with no world or network: join, quit, chat and cmd lines stand in for clients,
 * and ProtocolLib and PermissionsEx always count as enabled without being loaded.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Minecraft server: loads one plug-in through its plugin.yml, enables it, then runs console lines.
public class Server {
	private final PluginManager pluginManager = new PluginManager("ProtocolLib", "PermissionsEx");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	/** Usage: java -jar server.jar PLUGIN.jar, then console lines on standard input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
	}

	/** Loads the plug-in from a jar (or a folder of classes) with plugin.yml, its data folder plugins/NAME. */
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		Bukkit.server = this;
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, Object>>) description.get("commands"))
				.forEach((name, command) -> commands.put(name, new Command(name, String.valueOf(command.get("usage")))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")));
		plugin.onEnable();
	}

	/** Runs a console line: join NAME [PERMISSION...], quit NAME, chat NAME TEXT... or cmd SENDER COMMAND [ARG...]. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
		try {
			switch (words[0]) {
			case "join":
				Player player = new Player(words[1], rest);
				players.put(player.getName(), player);
				String joinMessage = pluginManager.callEvent(new PlayerJoinEvent(player, "\u00a7e" + player.getName() + " joined the game")).getJoinMessage();
				if (joinMessage != null) {
					players.values().forEach(p -> p.sendMessage(joinMessage));
				}
				break;
			case "quit":
				String quitMessage = pluginManager.callEvent(new PlayerQuitEvent(players.get(words[1]), "\u00a7e" + words[1] + " left the game")).getQuitMessage();
				players.remove(words[1]);
				if (quitMessage != null) {
					players.values().forEach(p -> p.sendMessage(quitMessage));
				}
				break;
			case "chat":
				// Chat ignores cancelling and recipients, which Bukkit's event has; every online
				// player gets the line.
				AsyncPlayerChatEvent chat = pluginManager.callEvent(new AsyncPlayerChatEvent(players.get(words[1]), String.join(" ", rest)));
				String text = String.format(chat.getFormat(), words[1], chat.getMessage());
				players.values().forEach(p -> p.sendMessage(text));
				break;
			case "cmd":
				CommandSender sender = words[1].equals("console") ? console : players.get(words[1]);
				Command command = commands.get(words[2]);
				if (command == null) {
					sender.sendMessage("Unknown command: " + words[2]);
				} else {
					command.execute(sender, words[2], Arrays.copyOfRange(rest, 1, rest.length));
				}
				break;
			default:
				console.sendMessage("Unknown line: " + line);
			}
		} catch (Exception e) {
			// What the plug-in throws is printed, and the server goes on.
			e.printStackTrace();
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public void broadcastMessage(String message) {
		players.values().forEach(p -> p.sendMessage(message));
		console.sendMessage(message);
	}
}
