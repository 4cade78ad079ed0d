/*
 * Shared start-up steps for a plug-in: writes the default config if none is there, registers the
 * listener for events, then logs that the plug-in is enabled.
 */
package me.TorsaTec.hubjumper.Utils;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class EnableShit {
	
	public static void handleOnEnable(JavaPlugin plugin, Listener listener, String id){
		plugin.saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(listener, plugin);
		plugin.getLogger().info(plugin.getClass().getSimpleName() + " from TorsaTec enabled.");
	}
}
