/*
 * Teleports the sending player to the spawn point of another online player's current world, but
 * only when that player has invited the sender with /worldinvite. It reads the shared invited map
 * from WorldInviteCommand, which is keyed by the inviter with the invitee as value, so only the
 * latest invitee of each inviter can follow.
 */
package com.solvotix.worlds.commands;

import com.solvotix.worlds.Worlds;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//Simply implement the CommandExecutor interface
public class GoToWorldCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
		
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(args.length != 1 || args.length == 0) {
				player.sendMessage(Worlds.getInstance().getPrefix() + "§cWrong arguments. Please Use §a/gotoworld <Player>");
				return true;
			}
			String strtarget = args[0];
			Player target = Bukkit.getPlayer(strtarget);
			
			if(target == null) {
				player.sendMessage(Worlds.getInstance().getPrefix() + "§cThat player isn't online.");
				return true;
			}
			
			//Only the player invited by the target may join the target's world
			if(player.equals(WorldInviteCommand.invited.get(target))) {
				// The destination is the world the target stands in right now, not a world looked
				// up by name, and only the spawn's X, Y and Z are copied, so yaw and pitch start
				// at zero.
				player.teleport(new Location(target.getLocation().getWorld(), target.getLocation().getWorld().getSpawnLocation().getX(), target.getLocation().getWorld().getSpawnLocation().getY(), target.getLocation().getWorld().getSpawnLocation().getZ()));
				player.sendMessage(Worlds.getInstance().getPrefix() + "You are now in §a" + target.getName() + "'s §7World.");
				target.sendMessage(Worlds.getInstance().getPrefix() + player.getName() + " is now in your world.");
			}
			return true;
		}
		// Reached only by non-player senders, who get the command's usage.
		return false;
	}


	
}
