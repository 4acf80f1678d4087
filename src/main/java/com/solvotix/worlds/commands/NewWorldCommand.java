package com.solvotix.worlds.commands;

import com.solvotix.worlds.Worlds;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NewWorldCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
//This Method is called when a Player sends the Command	
		
		//Checks if the Sender is a player and not a console or CommandBlock
		if (sender instanceof Player) {
			Player player = (Player) sender;
			
			// The command takes no argument.
			if(args.length != 0) {
				player.sendMessage(Worlds.getInstance().getPrefix() + "§cWrong arguments. Please Use §a/newworld");
				return true;
			}else {
				
				// Relative to the server's working folder, e.g. player Steve gives world_Steve;
				// WorldCommand uses the same name.
				File folder = new File("world_" + player.getName());
				// An existing folder counts as already owning a world.
				if(!folder.exists()) {
				player.sendMessage(Worlds.getInstance().getPrefix() + "Your World is being created...");
				Bukkit.createWorld(WorldCreator.name("world_" + player.getName()));
				player.sendMessage(Worlds.getInstance().getPrefix() + "You can teleport to your world in circa 60 seconds. [§c/world home§7]");
				}else {
					player.sendMessage(Worlds.getInstance().getPrefix() + "§cYou already reached the maximum of your worlds.");
				}
			}
			return true;
		}
		
		return false;
	}
	
}
