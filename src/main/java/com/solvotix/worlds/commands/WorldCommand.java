/*
 * Runs the /world subcommands for a player's personal world, which is both a folder and a server
 * world named world_ followed by the player's name, the same name /newworld creates. The world
 * must exist on disk before load can bring it into the server, and must be loaded before home can
 * teleport there. The invite subcommand only forwards to /worldinvite, so the invitation rules
 * stay in one place.
 */
package com.solvotix.worlds.commands;

import com.solvotix.worlds.Worlds;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public class WorldCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
		if(sender instanceof Player) {

			Player player = (Player) sender;
			
			// Exactly one argument is required, and invite also takes the player's name.
			if(args.length != 1 && !(args.length == 2 && args[0].equalsIgnoreCase("invite")) || args.length == 0) {
				player.sendMessage(Worlds.getInstance().getPrefix() + "§cWrong arguments. Please Use §a/world <load/home>");
				return true;
			}
			
			if(args[0].equalsIgnoreCase("home")) {
				
				File file = new File("world_" + player.getName());
				if(!file.exists()) {
					
					player.sendMessage(Worlds.getInstance().getPrefix() + "§cYou dont have a world! Create it with: §a/newworld");
					return true;
				} else {
					// A folder on disk does not mean the world is loaded in the server, so the
					// player is sent to /world load instead of being teleported.
					if(Bukkit.getWorld("world_" + player.getName()) == null) {
						player.sendMessage(Worlds.getInstance().getPrefix() + "§cYour World isn't loaded! Please us: §a/world load");
						return true;
					}
					World world = Bukkit.getWorld("world_" + player.getName());
					player.sendMessage(Worlds.getInstance().getPrefix() + "You're being sent to your world...");
					Location loc = new Location(world, world.getSpawnLocation().getX(), world.getSpawnLocation().getY(), world.getSpawnLocation().getZ());
					player.teleport(loc);
					player.sendMessage(Worlds.getInstance().getPrefix() + "You are now in your personal world. Invite other players with /winvite <player>");
				}

		} else if(args[0].equalsIgnoreCase("load")) {
			
			File file = new File("world_" + player.getName());
			if(!file.exists()) {
				player.sendMessage(Worlds.getInstance().getPrefix() + "§cYou don't have a world! Create it with: §a/newworld");
				return true;
			} else {
				
				if(Bukkit.getWorld("world_" + player.getName()) == null) {
					Bukkit.createWorld(WorldCreator.name("world_" + player.getName()));
					player.sendMessage(Worlds.getInstance().getPrefix() + "Your world is being loaded... Please wait up to 1 Minute.");
				}else {
					player.sendMessage(Worlds.getInstance().getPrefix() + "§cYour world is already loaded!");
					}
			}
			
		} else if(args[0].equalsIgnoreCase("invite") && args.length == 2) {
			// The command runs as this player, so the player becomes the inviter stored by
			// WorldInviteCommand.
			Bukkit.dispatchCommand(player, "worldinvite " + args[1]);
		} else {
			player.sendMessage(Worlds.getInstance().getPrefix() + "§cWrong arguments. Please Use §a/world <load/home/invite>");
		}
		
		return true;
	}
		// Reached only by non-player senders, who get the command's usage.
		return false;
	}

}
