/*
 * Records a world invitation from the sending player to one online player and sends that player a
 * clickable chat message. The static invited map, keyed by the inviter with the invitee as value,
 * is read by GoToWorldCommand to decide who may teleport. Clicking the message runs /gotoworld
 * with the inviter's name, so the invitee only needs to click.
 */
package com.solvotix.worlds.commands;

import com.solvotix.worlds.Worlds;

import java.util.HashMap;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldInviteCommand implements CommandExecutor{

	/**
	 * Holds one invitee per inviter, so inviting a second player replaces the first, who can then
	 * no longer use /gotoworld for this inviter.
	 */
	public static HashMap<Player, Player> invited = new HashMap<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
		
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(args.length != 1 || args.length == 0) {
				player.sendMessage(Worlds.getInstance().getPrefix() + "§cWrong arguments. Please Use §a/worldinvite <Player>");
				return true;
			}
			String strtarget = args[0];
			Player target = Bukkit.getPlayer(strtarget);
				
				if(target != null) {
					
					player.sendMessage(Worlds.getInstance().getPrefix() + "§aSuccesfully invited " + target.getName() + " to your world.");
					invited.put(player, target);
					
					TextComponent tc = new TextComponent();
					tc.setText(Worlds.getInstance().getPrefix() + "You got invited to §a" + player.getName() + "'s §7World.");
					
					TextComponent textComponent = new TextComponent();
					textComponent.setText("§7Click §aHERE §7to teleport.");
					textComponent.setBold(true);
					// RUN_COMMAND makes the invitee's client send /gotoworld, which then checks
					// this inviter's map entry.
					textComponent.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/gotoworld " + player.getName()));
					
					textComponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§aClick here to teleport.").create()));
					
					tc.addExtra(textComponent);
					target.spigot().sendMessage(tc);
					
				}else {
					player.sendMessage(Worlds.getInstance().getPrefix() + "§cThis player isn't online.");
				}
			return true;
		}
		
		return false;
	}

}
