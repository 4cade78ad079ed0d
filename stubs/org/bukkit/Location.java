// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	final World world;
	final Vector direction;
	public Location(World world, Vector direction){
		this.world = world;
		this.direction = direction;
	}
	public World getWorld(){ return world; }
	/**
	 * Gives the stored vector itself, unlike Bukkit, which builds a new unit vector from yaw and
	 * pitch.
	 */
	public Vector getDirection(){ return direction; }
}
