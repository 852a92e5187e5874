/* Stand-in for a Bukkit server (no registry serves one): one flat world, the players it has known, its console
 * (every permission), one plug-in and its listeners. The names that have joined are kept in played.txt under the
 * server's folder. Whatever a player or the console receives, the broadcasts and the log go to one stream, colour
 * codes stripped. */
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bspfsystems.yamlconfiguration.serialization.ConfigurationSerialization;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Server {
	private final File pluginsFolder, playedFile;
	private final PrintStream out;
	private final Logger logger = Logger.getAnonymousLogger();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world", 64);
	private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final Set<String> played = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			print("[CONSOLE] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** A server that runs in a folder: the plug-ins' data under plugins/, and the names that have joined. */
	public Server(File folder, PrintStream out) throws IOException {
		this.pluginsFolder = new File(folder, "plugins");
		this.playedFile = new File(folder, "played.txt");
		if (playedFile.exists())
			played.addAll(Files.readAllLines(playedFile.toPath(), StandardCharsets.UTF_8));
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage());
				if (record.getThrown() != null)
					record.getThrown().printStackTrace(out);
			}

			public void flush() {
			}

			public void close() {
			}
		});
		ConfigurationSerialization.registerClass(Player.class);
		Bukkit.setServer(this);
	}

	/** Loads the plug-in from its jar or classes folder and enables it. */
	public void load(File file) throws Exception {
		plugin = JavaPluginLoader.loadPlugin(file, pluginsFolder);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Routes a command line (without its slash) to the plug-in when plugin.yml declares the command. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			logger.log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "'", e);
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
	}

	/** A server-list ping: the MOTD that goes back. */
	public String ping() {
		return pluginManager.callEvent(new ServerListPingEvent("A Minecraft Server")).getMotd();
	}

	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<>();
		for (Player player : players.values())
			if (player.isOnline())
				online.add(player);
		return online;
	}

	public Player getPlayer(String name) {
		Player player = players.get(name);
		return player != null && player.isOnline() ? player : null;
	}

	public Player getPlayer(UUID id) {
		for (Player player : getOnlinePlayers())
			if (player.getUniqueId().equals(id))
				return player;
		return null;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** The player of that name, online or not; a name never seen gets a new player at the spawn. */
	public Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, world.getSpawnLocation()));
	}

	/** The online player of that name; else, as on a real server, only a name, which is no entity. */
	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = player(name);
		return player.isOnline() ? player : new OfflinePlayer() {
			public String getName() {
				return player.getName();
			}

			public boolean hasPlayedBefore() {
				return player.hasPlayedBefore();
			}

			public void setBanned(boolean banned) {
				player.setBanned(banned);
			}
		};
	}

	public boolean hasPlayed(String name) {
		return played.contains(name);
	}

	/** Records that a name has joined, for this start and the next ones in the same folder. */
	public void played(String name) {
		if (played.add(name))
			try {
				Files.write(playedFile.toPath(), played, StandardCharsets.UTF_8);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public void broadcastMessage(String message) {
		print("[broadcast] " + message);
	}
}
