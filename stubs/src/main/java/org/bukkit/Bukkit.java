// Stand-in for the Bukkit API's Bukkit class: the static entry to the stand-in server of this
// process (StandInServer), which keeps its online players, loaded worlds and commands here.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	static final Map<String, World> worlds = new TreeMap<>();
	static final Map<String, PluginCommand> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private static final PluginManager pluginManager = new PluginManager() {
	};

	private Bukkit() {
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	// Makes the world's folder in the working directory if it is missing and loads it; no terrain
	// is generated, and the spawn is a fixed point.
	public static World createWorld(WorldCreator creator) {
		String name = creator.name();
		if (!worlds.containsKey(name)) {
			new File(name).mkdirs();
			worlds.put(name, new World() {
				@Override
				public Location getSpawnLocation() {
					return new Location(this, 0, 64, 0);
				}
			});
		}
		return worlds.get(name);
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	// Runs the command line, without its slash, as the sender; the first word is a command's name
	// or alias.
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
