/*
 * Turns the flight toggle (double-tapping jump) in configured hub worlds into a chain of
 * configured boosts. onEnable loads the Jump list and the hub World list from the config, and the
 * three event handlers share per-player maps keyed by Player. A teleport into a hub world saves
 * the player's allowFlight value and grants flight. Each toggle raises a counter, and the Jump
 * whose jumpNumber equals it sets the velocity and plays its effects. Landing clears the counter
 * and grants flight again.
 */
package me.TorsaTec.hubjumper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.TorsaTec.hubjumper.Utils.EnableShit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class HubJumper extends JavaPlugin implements Listener {
	
	/**
	 * Boosts used since the player last stood on ground in a hub world; no entry means none yet.
	 */
	public Map<Player, Integer> jumpDataMap = new HashMap<Player, Integer>();
	public List<Jump> jumps = new ArrayList<Jump>();
	public List<World> worlds = new ArrayList<World>();
	/**
	 * allowFlight as it was when the player last teleported into a hub world; it is restored on
	 * leaving.
	 */
	public Map<Player, Boolean> canFlyPreviously = new HashMap<Player, Boolean>();
	/**
	 * Players already given flight by a hub-world teleport, so a later teleport within one world
	 * skips the snapshot.
	 */
	public List<Player> handledPlayers = new ArrayList<Player>();
	/**
	 * Players who leave a dust trail on every move until they touch ground.
	 */
	public Set<Player> trailing = new HashSet<Player>();
	
	public void onEnable(){
		EnableShit.handleOnEnable(this, this, "-1");
		// Jumps load before worlds; both lists are filled only here, so config edits need a plugin
		// reload.
		loadJumps();
		loadWorlds();
	}
	
	public void onDisable(){
		this.getLogger().info("HubJumper from TorsaTec shutting down. Bshzzzzzz");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Accepts only players holding the telepause.admin permission; every path returns false.
		if(sender instanceof Player && sender.hasPermission("telepause.admin")){
			Player p = (Player)sender;
			boolean explain = false;
			
			if(args.length == 0){
				explain = true;
			}
		}
		return false;
	}
	
	@EventHandler
	public void onTeleport(PlayerTeleportEvent e){
		if(handledPlayers.contains(e.getPlayer())){ //Already handled players are ignored when they stay in the same world
			// A missing origin counts as staying in the same world.
			if(e.getFrom() == null || e.getFrom().getWorld().equals(e.getTo().getWorld())){
				return;
			}
		}
		// This reads the world the player is teleported to and takes a snapshot of
		// allowFlight before granting it. Outside hub worlds, the snapshot is restored, except in
		// creative.
		if(worlds.contains(e.getTo().getWorld())){
			// The snapshot is taken before flight is granted, so restoring it gives back the value
			// from before the hub.
			canFlyPreviously.put(e.getPlayer(), e.getPlayer().getAllowFlight());
			e.getPlayer().setAllowFlight(true);
			if(!handledPlayers.contains(e.getPlayer())){
				handledPlayers.add(e.getPlayer());
			}
		}else{
			// Creative players keep their flight, and players with no snapshot are left untouched.
			if(!e.getPlayer().getGameMode().equals(GameMode.CREATIVE)){
				Boolean previous = canFlyPreviously.get(e.getPlayer());
				if(previous != null){
					e.getPlayer().setAllowFlight(previous);
				}
			}
		}
	}
	
	@EventHandler
	public void onJump(PlayerToggleFlightEvent e){
		// Creative players fly normally, and toggles outside hub worlds are ignored.
		if(e.getPlayer().getGameMode().equals(GameMode.CREATIVE) || !worlds.contains(e.getPlayer().getWorld())){
			return;
		}
		
		if(!jumpDataMap.containsKey(e.getPlayer())){
			jumpDataMap.put(e.getPlayer(), 0);
		}
		
		// For example, the first toggle after landing moves the counter from 0 to 1 and selects
		// the Jump with jumpNumber 1.
		int currentJump = jumpDataMap.get(e.getPlayer()) + 1;
		
		jumpDataMap.put(e.getPlayer(), currentJump);
		
		for(Jump j : jumps){
			if(j.jumpNumber == currentJump){
				// Cancelling keeps the player from actually flying, so the toggle only triggers
				// the boost.
				e.setCancelled(true);
				Player p = e.getPlayer();
				Vector direction = p.getEyeLocation().getDirection().normalize();
				// Only the horizontal look components are scaled by forward, while upward is
				// absolute: looking straight along +X with forward 2 and upward 1 gives (2, 1, 0).
				Vector v = new Vector(direction.getX() * j.forward, j.upward, direction.getZ() * j.forward);
				p.setVelocity(v);
				// Flight is removed after the last Jump in the list, in config key order, so no
				// more toggles fire until landing.
				if(j.equals(jumps.get(jumps.size() - 1))){
					p.setAllowFlight(false);
				}
				
				if(!j.sound.equals("")){
					// Sound.valueOf throws IllegalArgumentException for a name that is not a Sound
					// constant.
					p.getWorld().playSound(p.getLocation(), Sound.valueOf(j.sound), (float)j.volume, (float)j.pitch);
				}
				if(j.trail){
					trailing.add(e.getPlayer());
				}
				if(!j.particle.equals("")){
					for(int i = 0; i < j.pAmount; i++){
						// The int argument of this spawnParticle overload is the particle count,
						// so each of the pAmount calls spawns pData particles.
						p.getWorld().spawnParticle(Particle.valueOf(j.particle), p.getLocation(), j.pData);
					}
				}
				// Only the first Jump matching the counter is applied.
				return;
			}
		}
		//went beyond the limit of jumps
	}
	
	@EventHandler
	public void onLand(PlayerMoveEvent e){
		// Landing in a hub world clears the count and gives allowFlight back, so the next jump can
		// start a new sequence.
		if(jumpDataMap.containsKey(e.getPlayer()) && e.getPlayer().isOnGround() && worlds.contains(e.getPlayer().getWorld())){
			jumpDataMap.remove(e.getPlayer());
			e.getPlayer().setAllowFlight(true);
		}
		// The trail is drawn on each move event while airborne and stops on the first grounded
		// move.
		if(trailing.contains(e.getPlayer())){
			if(e.getPlayer().isOnGround()){
				trailing.remove(e.getPlayer());
			}else{
				e.getPlayer().getWorld().playEffect(e.getPlayer().getLocation(), Effect.COLOURED_DUST, 0);
			}
		}
	}
	
	public void loadJumps(){
		ConfigurationSection jumpSec = this.getConfig().getConfigurationSection("Jumps");
		// Each key directly under Jumps must be an integer, the jump number; Integer.valueOf
		// throws NumberFormatException otherwise.
		Set<String> jNum = jumpSec.getKeys(false);
		for(String jumpID : jNum){
			// getDouble returns 0 for a missing strength, so that boost adds no speed on that
			// axis.
			double forward = jumpSec.getDouble(jumpID + ".Forward_Strength");
			double upward = jumpSec.getDouble(jumpID + ".Upward_Strength");
			boolean trail = jumpSec.getBoolean(jumpID + ".Enable_Trail");
			// An absent sound or particle becomes "", which onJump reads as no effect.
			String sound = jumpSec.contains(jumpID + ".Sound.Sound") ? jumpSec.getString(jumpID + ".Sound.Sound") : "";
			double volume = jumpSec.contains(jumpID + ".Sound.Volume") ? jumpSec.getDouble(jumpID + ".Sound.Volume") : 0;
			double pitch = jumpSec.contains(jumpID + ".Sound.Pitch") ? jumpSec.getDouble(jumpID + ".Sound.Pitch") : 0;
			String particle = jumpSec.contains(jumpID + ".Particle.Particle") ? jumpSec.getString(jumpID + ".Particle.Particle") : "";
			int pData = jumpSec.contains(jumpID + ".Particle.Data") ? jumpSec.getInt(jumpID + ".Particle.Data") : 0;
			int pAmount = jumpSec.contains(jumpID + ".Particle.Amount") ? jumpSec.getInt(jumpID + ".Particle.Amount") : 0;
			jumps.add(new Jump(forward, upward, Integer.valueOf(jumpID), trail, sound, volume, pitch, particle, pData, pAmount));
		}
	}
	
	public void loadWorlds(){
		List<String> w = this.getConfig().getStringList("Hub_Worlds");
		for(String s : w){
			// Bukkit.getWorld returns null for a world name that is not loaded, and that null
			// never equals a player's world.
			this.worlds.add(Bukkit.getWorld(s));
		}
	}
	
	/**
	 * Replaces each &-code with its ChatColor, then each backslash with a space; the regex "\\\\"
	 * matches one backslash.
	 */
	public static String makeColors(String s){
		return s.replaceAll("&0", ChatColor.BLACK + "")
							.replaceAll("&1", ChatColor.DARK_BLUE + "")
							.replaceAll("&2", ChatColor.DARK_GREEN + "")
							.replaceAll("&3", ChatColor.DARK_AQUA + "")
							.replaceAll("&4", ChatColor.DARK_RED + "")
							.replaceAll("&5", ChatColor.DARK_PURPLE + "")
							.replaceAll("&6", ChatColor.GOLD + "")
							.replaceAll("&7", ChatColor.GRAY + "")
							.replaceAll("&8", ChatColor.DARK_GRAY + "")
							.replaceAll("&9", ChatColor.BLUE + "")
							.replaceAll("&a", ChatColor.GREEN + "")
							.replaceAll("&b", ChatColor.AQUA + "")
							.replaceAll("&c", ChatColor.RED + "")
							.replaceAll("&d", ChatColor.LIGHT_PURPLE + "")
							.replaceAll("&e", ChatColor.YELLOW + "")
							.replaceAll("&f", ChatColor.WHITE + "")
							.replaceAll("&r", ChatColor.RESET + "")
							.replaceAll("&l", ChatColor.BOLD + "")
							.replaceAll("&o", ChatColor.ITALIC + "")
							.replaceAll("&k", ChatColor.MAGIC + "")
							.replaceAll("&m", ChatColor.STRIKETHROUGH + "")
							.replaceAll("&n", ChatColor.UNDERLINE + "")
							.replaceAll("\\\\", " ");
	}
}
