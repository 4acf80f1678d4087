// Stand-in for a Minecraft server: it loads the world "world" and the plugin on the class path
// through its plugin.yml, then reads standard input, one line a player's name and what that player
// types, e.g. "Steve /world load". A player joins at the spawn of "world" the first time the name
// is seen, and what a player is sent is printed as "[Steve] message". No game, terrain or network
// runs; at the end of input the plugin is disabled.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		Bukkit.players.clear();
		Bukkit.worlds.clear();
		Bukkit.commands.clear();
		World world = Bukkit.createWorld(WorldCreator.name("world"));
		JavaPlugin plugin = load();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +", 2);
			if (words.length < 2) {
				continue;
			}
			Player player = Bukkit.players.computeIfAbsent(words[0], name -> new StandInPlayer(name, world.getSpawnLocation()));
			try {
				Bukkit.dispatchCommand(player, words[1].startsWith("/") ? words[1].substring(1) : words[1]);
			} catch (RuntimeException e) {
				player.sendMessage("An internal error occurred while attempting to perform this command: " + e);
			}
		}
		plugin.onDisable();
	}

	// Registers each command plugin.yml declares, under its name and its aliases, and creates the
	// class named by main.
	@SuppressWarnings("unchecked")
	private static JavaPlugin load() throws Exception {
		Map<String, Object> description;
		try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			PluginCommand command = new PluginCommand();
			Bukkit.commands.put(entry.getKey(), command);
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			if (aliases instanceof List) {
				for (Object alias : (List<Object>) aliases) {
					Bukkit.commands.put(alias.toString(), command);
				}
			}
		}
		return (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
	}

	// The command that clicking the component, or else the first of its extras that has one, runs.
	private static String clickCommand(BaseComponent component) {
		ClickEvent click = component.getClickEvent();
		if (click != null && click.getAction() == ClickEvent.Action.RUN_COMMAND) {
			return click.getValue();
		}
		if (component.getExtra() != null) {
			for (BaseComponent extra : component.getExtra()) {
				String command = clickCommand(extra);
				if (command != null) {
					return command;
				}
			}
		}
		return null;
	}

	private static final class StandInPlayer implements Player {

		private final String name;
		private Location location;

		StandInPlayer(String name, Location location) {
			this.name = name;
			this.location = location;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public Location getLocation() {
			return location;
		}

		@Override
		public boolean teleport(Location location) {
			this.location = location;
			return true;
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		// A chat component is printed as its text and the command a click on it runs.
		@Override
		public Spigot spigot() {
			return new Spigot() {
				@Override
				public void sendMessage(BaseComponent component) {
					String command = clickCommand(component);
					StandInPlayer.this.sendMessage(component.toPlainText() + (command == null ? "" : " [click: " + command + "]"));
				}
			};
		}
	}
}
