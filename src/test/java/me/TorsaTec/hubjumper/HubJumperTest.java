package me.TorsaTec.hubjumper;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HubJumperTest {

	/**
	 * JUnit gives every test its own empty folder, so each start writes a fresh config.yml and
	 * nothing carries over between tests.
	 */
	@TempDir
	File plugins;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;

	/**
	 * The first world named is the spawn world, where each player first mentioned in an action
	 * appears.
	 */
	HubJumper start(String... worlds) throws Exception {
		server = new StandInServer(plugins, new PrintStream(out), worlds);
		return (HubJumper)server.plugin;
	}

	/**
	 * Needs at least one action, or p stays null; only the last action's output is kept because
	 * out is reset before each one.
	 */
	String act(String... actions) throws Throwable {
		Player p = null;
		for(String action : actions){
			out.reset();
			p = server.act(action.split(" "));
		}
		// The server zeroes velocity at the start of every action, so a nonzero value here was set
		// by the last action alone.
		return out + "" + p.allowFlight + " " + p.velocity;
	}

	@Test
	void enableWritesAndReadsTheConfig() throws Exception {
		HubJumper plugin = start("lobby");
		assertTrue(new File(plugins, "HubJumper/config.yml").isFile());
		assertNull(plugin.worlds.get(0));
	}

	@Test
	void teleportGrantsFlightInHubWorldsAndRestoresItOutside() throws Throwable {
		start("lobby", "hub");
		assertEquals("true (0.0, 0.0, 0.0)", act("tp Steve hub"));
		// Leaving hub and landing in lobby leaves Steve without flight.
		assertEquals("false (0.0, 0.0, 0.0)", act("tp Steve hub", "jump Steve", "tp Steve lobby", "land Steve"));
		// Alex in creative mode still has flight after leaving hub.
		assertEquals("true (0.0, 0.0, 0.0)", act("mode Alex CREATIVE", "tp Alex hub", "tp Alex lobby"));
	}

	@Test
	void airJumpsLaunchAlongTheLookUntilTheLast() throws Throwable {
		start("lobby", "hub");
		// With the default look (1, 0, 0), the first air jump in hub prints a sound and five cloud
		// particles and launches along x.
		assertEquals("hub: sound ENTITY_BAT_TAKEOFF 1.0 1.5\nhub: particle CLOUD 5\ntrue (1.5, 0.8, 0.0)", act("tp Steve hub", "jump Steve"));
		// The second jump gives another launch and takes flight away, so no further air jump
		// follows.
		assertEquals("false (1.0, 1.2, 0.0)", act("jump Steve"));
		assertEquals("Steve starts flying\ntrue (0.0, 0.0, 0.0)", act("tp Steve lobby", "tp Steve hub", "jump Steve"));
		assertEquals("Alex starts flying\ntrue (0.0, 0.0, 0.0)", act("mode Alex CREATIVE", "tp Alex hub", "jump Alex"));
		assertEquals("Alex starts flying\ntrue (0.0, 0.0, 0.0)", act("tp Alex lobby", "mode Alex SURVIVAL", "jump Alex"));
	}

	@Test
	void landingStartsTheJumpsAgainAndStopsTheTrail() throws Throwable {
		start("hub");
		act("tp Steve hub", "jump Steve");
		assertEquals("hub: effect COLOURED_DUST 0\ntrue (0.0, 0.0, 0.0)", act("move Steve"));
		// Once landed, a move prints nothing.
		assertEquals("true (0.0, 0.0, 0.0)", act("jump Steve", "land Steve", "move Steve"));
		// The look (0, 0, -2) has length 2, yet the launch has the same horizontal size as for
		// look (1, 0, 0).
		assertTrue(act("look Steve 0 0 -2", "jump Steve").endsWith("true (0.0, 0.8, -1.5)"));
	}

	@Test
	void makeColorsMapsLowercaseCodesAndBackslashes(){
		// "a\\b" is a, backslash, b; the backslash becomes a space, and the uppercase &A is left
		// as typed.
		assertEquals("\u00a7aHi\u00a7r &A a b", HubJumper.makeColors("&aHi&r &A a\\b"));
	}

	@Test
	void commandShowsItsUsage() throws Throwable {
		start("hub");
		assertEquals("Steve is shown: /hubjumper\nfalse (0.0, 0.0, 0.0)", act("cmd Steve hubjumper"));
	}
}
