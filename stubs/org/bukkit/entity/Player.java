// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	public World world;
	public Vector look = new Vector(1, 0, 0);
	public Vector velocity;
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean allowFlight, onGround = true;
	public Player(World world){ this.world = world; }
	public World getWorld(){ return world; }
	public Location getLocation(){ return new Location(world, look); }
	public Location getEyeLocation(){ return getLocation(); }
	public GameMode getGameMode(){ return gameMode; }
	public boolean getAllowFlight(){ return allowFlight; }
	public void setAllowFlight(boolean allowFlight){ this.allowFlight = allowFlight; }
	public boolean isOnGround(){ return onGround; }
	public void setVelocity(Vector velocity){ this.velocity = velocity; }
	/**
	 * Denies every permission, where Bukkit checks those granted to the player.
	 */
	public boolean hasPermission(String permission){ return false; }
}
