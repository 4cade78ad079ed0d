// Stand-in for a Minecraft server: loads the plug-in and plays player actions from standard input.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	final ConfigurationSection description = new ConfigurationSection(new Yaml().load(getClass().getResourceAsStream("/plugin.yml")));
	final Map<String, Player> players = new HashMap<String, Player>();
	final PrintStream out;
	final World spawn;
	public final JavaPlugin plugin;
	public StandInServer(File pluginsFolder, PrintStream out, String... worlds) throws Exception {
		this.out = out;
		Bukkit.worlds = new HashMap<String, World>();
		Bukkit.pluginManager = new PluginManager();
		for(String name : worlds){
			Bukkit.worlds.put(name, new World(name, out));
		}
		spawn = Bukkit.getWorld(worlds[0]);
		plugin = (JavaPlugin)Class.forName(description.getString("main")).newInstance();
		plugin.dataFolder = new File(pluginsFolder, description.getString("name"));
		plugin.onEnable();
	}
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"), System.out, args);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] action = in.nextLine().split(" ");
			try{
				server.act(action);
			}catch(Throwable e){
				System.out.println(e);
			}
			Player p = server.players.get(action[1]);
			System.out.println(action[1] + " in " + p.world.name + ": allowFlight " + p.allowFlight + ", velocity " + p.velocity);
		}
		server.plugin.onDisable();
	}
	public Player act(String... action) throws Throwable {
		Player p = players.computeIfAbsent(action[1], name -> new Player(spawn));
		// Velocity is cleared before every action, so a result shows only what that action set; on
		// a real server it carries over.
		p.velocity = new Vector(0, 0, 0);
		PluginManager events = Bukkit.getPluginManager();
		switch(action[0]){
		case "tp":
			World to = Bukkit.getWorld(action[2]);
			// The player is moved to the new world after the listeners run, whatever they did with
			// the event.
			events.callEvent(new PlayerTeleportEvent(p, new Location(to, p.look)));
			p.world = to;
			break;
		case "look":
			p.look = new Vector(Double.parseDouble(action[2]), Double.parseDouble(action[3]), Double.parseDouble(action[4]));
			break;
		case "mode":
			p.gameMode = GameMode.valueOf(action[2]);
			break;
		case "jump":
			p.onGround = false;
			if(p.allowFlight){
				PlayerToggleFlightEvent toggle = new PlayerToggleFlightEvent(p);
				events.callEvent(toggle);
				if(!toggle.isCancelled()){
					out.println(action[1] + " starts flying");
				}
			}
			break;
		case "move":
		case "land":
			p.onGround = action[0].equals("land");
			events.callEvent(new PlayerMoveEvent(p));
			break;
		case "cmd":
			if(!plugin.onCommand(p, new Command(), action[2], Arrays.copyOfRange(action, 3, action.length))){
				out.println(action[1] + " is shown: " + description.getString("commands." + action[2] + ".usage"));
			}
			break;
		}
		return p;
	}
}
