/*
 * Checks the plugin's commands end to end. Each test passes player lines to StandInServer.main
 * through run, which captures every message the players are sent. It then inspects that text and
 * the worlds and player locations left in Bukkit's static maps. main clears those maps only when
 * it starts, so the last run's state can still be read after it returns. The world_Steve folder
 * stays on disk between runs.
 */
package com.solvotix.worlds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Runs the plugin the way the start does: the stand-in server loads it through plugin.yml and
//dispatches the players' lines; world folders land in target/, the tests' working directory.
class WorldsTest {

	/**
	 * Every message the plugin sends starts with this prefix, so expected texts hold only what
	 * follows it.
	 */
	private static final String PREFIX = "§8| §9SolvoTix §8» §7";

	@BeforeEach
	void removeSteveWorld() {
		// File.delete removes a directory only when it is empty, which is the state createWorld
		// and the tests' mkdir leave it in.
		new File("world_Steve").delete();
	}

	private static String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Newlines split the input so main reads one player line per readLine; at end of input it
		// disables the plugin.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		// main wraps whatever System.out is into its own UTF-8 stream, so output lands in this
		// buffer; the finally restores the console even when main throws.
		System.setOut(new PrintStream(out));
		try {
			StandInServer.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		// Decoding as UTF-8 matches main's stream, so the section signs in PREFIX compare equal.
		return out.toString("UTF-8");
	}

	private static void assertSent(String out, String player, String message) {
		// The whole transcript is the failure message, so a mismatch shows what was actually sent.
		assertTrue(out.contains("[" + player + "] " + PREFIX + message), out);
	}

	private static World worldOf(String player) {
		// Only players who typed a line in the last run exist; any other name gives null here and
		// throws.
		return Bukkit.getPlayer(player).getLocation().getWorld();
	}

	@Test
	void enablingRegistersEachCommandAndDisablingClearsTheInstance() throws Exception {
		String out = run("Steve /newworld mine", "Steve /world", "Steve /gotoworld", "Steve /worldinvite", "Steve /winvite Nobody");
		assertSent(out, "Steve", "§cWrong arguments. Please Use §a/newworld");
		assertSent(out, "Steve", "§cWrong arguments. Please Use §a/world <load/home>");
		assertSent(out, "Steve", "§cWrong arguments. Please Use §a/gotoworld <Player>");
		assertSent(out, "Steve", "§cWrong arguments. Please Use §a/worldinvite <Player>");
		assertSent(out, "Steve", "§cThis player isn't online.");
		// onDisable runs after the last input line, and this checks it leaves no instance behind.
		assertNull(Worlds.getInstance());
	}

	@Test
	void newWorldCreatesAndLoadsOneWorld() throws Exception {
		// The first call makes the folder, so the second finds it and is refused.
		String out = run("Steve /newworld", "Steve /newworld");
		assertSent(out, "Steve", "Your World is being created...");
		assertSent(out, "Steve", "§cYou already reached the maximum of your worlds.");
		assertTrue(new File("world_Steve").isDirectory());
		assertNotNull(Bukkit.getWorld("world_Steve"));
	}

	@Test
	void worldLoadLoadsTheFolderOnce() throws Exception {
		assertSent(run("Steve /world load"), "Steve", "§cYou don't have a world! Create it with: §a/newworld");
		new File("world_Steve").mkdir();
		String out = run("Steve /world load", "Steve /world load");
		assertSent(out, "Steve", "Your world is being loaded... Please wait up to 1 Minute.");
		assertSent(out, "Steve", "§cYour world is already loaded!");
		assertNotNull(Bukkit.getWorld("world_Steve"));
	}

	@Test
	void worldHomeSendsThePlayerToTheLoadedWorld() throws Exception {
		assertSent(run("Steve /world home"), "Steve", "§cYou dont have a world! Create it with: §a/newworld");
		new File("world_Steve").mkdir();
		String out = run("Steve /world home", "Steve /world load", "Steve /world home");
		assertSent(out, "Steve", "§cYour World isn't loaded! Please us: §a/world load");
		assertSent(out, "Steve", "You are now in your personal world. Invite other players with /winvite <player>");
		assertSame(Bukkit.getWorld("world_Steve"), worldOf("Steve"));
	}

	@Test
	void worldInviteSendsTheTargetAClickToFollow() throws Exception {
		// Alex types first only to come online before Steve invites him.
		String out = run("Alex /world home", "Steve /world invite Alex");
		assertSent(out, "Steve", "§aSuccesfully invited Alex to your world.");
		assertSent(out, "Alex", "You got invited to §aSteve's §7World.§7Click §aHERE §7to teleport. [click: /gotoworld Steve]");
	}

	@Test
	void worldWithAnotherSubcommandOrNoInviteeShowsTheUsage() throws Exception {
		String usage = "[Steve] " + PREFIX + "§cWrong arguments. Please Use §a/world <load/home/invite>\n";
		// Comparing the entire output proves the usage line is the only text sent, with no
		// "/world" line that PluginCommand adds when the executor returns false.
		assertEquals(usage + usage, run("Steve /world save", "Steve /world invite"));
	}

	@Test
	void goToWorldMovesOnlyTheInvitedPlayer() throws Exception {
		// Bob is online but never invited, so his /gotoworld must leave him at the spawn of
		// "world".
		String out = run("Alex /world home", "Bob /world home", "Steve /newworld", "Steve /world home", "Steve /winvite Alex",
				"Alex /gotoworld Steve", "Bob /gotoworld Steve", "Alex /gotoworld Nobody");
		assertSame(Bukkit.getWorld("world_Steve"), worldOf("Alex"));
		assertSent(out, "Alex", "You are now in §aSteve's §7World.");
		assertSent(out, "Steve", "Alex is now in your world.");
		assertSame(Bukkit.getWorld("world"), worldOf("Bob"));
		assertSent(out, "Alex", "§cThat player isn't online.");
	}
}
