// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {
	final Location to;
	public PlayerTeleportEvent(Player player, Location to){
		super(player);
		this.to = to;
	}
	/**
	 * Read from the player when called rather than stored, as Bukkit does.
	 */
	public Location getFrom(){ return player.getLocation(); }
	public Location getTo(){ return to; }
}
