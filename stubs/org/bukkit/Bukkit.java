// Bukkit API stand-in.
package org.bukkit;

import java.util.Map;

import org.bukkit.plugin.PluginManager;

public class Bukkit {
	static Map<String, World> worlds;
	static PluginManager pluginManager;
	/**
	 * Reads a static map, not the server.
	 */
	public static World getWorld(String name){ return worlds.get(name); }
	public static PluginManager getPluginManager(){ return pluginManager; }
}
