package com.solvotix.worlds;

import com.solvotix.worlds.commands.GoToWorldCommand;
import com.solvotix.worlds.commands.NewWorldCommand;
import com.solvotix.worlds.commands.WorldCommand;
import com.solvotix.worlds.commands.WorldInviteCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Worlds extends JavaPlugin {
	
	/**
	 * Stays null until init() finishes and again after onDisable, so getInstance() only works
	 * while the plugin is enabled.
	 */
	private static Worlds INSTANCE;
	
	//This Instance is needed to have access 
	//To this Class and therefore all methods from here
	
	private final String prefix = "§8| §9SolvoTix §8» §7";
	/**
	 * Both messages already hold the prefix text, so they are sent without getPrefix().
	 */
	private final String noPermsDE = "§8| §9SolvoTix §8» §7§cHierfür hast du keine Rechte.";
	private final String noPermsEN = "§8| §9SolvoTix §8» §7§cYou don't have enough permissions to do this.";
	
	@Override
	public void onEnable() {
	//Everything here going to start when the Plugins is loading	
		init();
	}
	
	@Override
	public void onDisable() {
	//Everything here going to happen when its unloaded/reloaded	
		INSTANCE = null;
	}
	
	private void init() {
	//Preparing all used classes, values, methods and so on here	
		
		registerEvents();
		registerCommands();
		
		// Commands read the instance only when they run, so setting it after registering them
		// still works.
		INSTANCE = this;
		//This is needed for getting the Instance again
	}
	
	private void registerEvents() {
	//All Listeners need also to be registered	
		PluginManager pm = Bukkit.getPluginManager();
		
		
	}

	/**
	 * getCommand returns null for a name missing from plugin.yml, and setExecutor would then throw
	 * during enable.
	 */
	private void registerCommands() {
	//All Commands also need to be declared in the plugin.yml	
		getCommand("newworld").setExecutor(new NewWorldCommand());
		getCommand("world").setExecutor(new WorldCommand());
		getCommand("gotoworld").setExecutor(new GoToWorldCommand());
		getCommand("worldinvite").setExecutor(new WorldInviteCommand());
	}
	
	public static Worlds getInstance() {
	//This Method needs to be here for getting the Instance	
		return INSTANCE;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	public String getNoPermsEN() {
		return noPermsEN;
	}
	
	public String getNoPermsDE() {
		return noPermsDE;
	}
	
}
