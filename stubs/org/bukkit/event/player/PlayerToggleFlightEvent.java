// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Lacks the isFlying method of Bukkit's event.
 */
public class PlayerToggleFlightEvent {
	final Player player;
	boolean cancelled;
	public PlayerToggleFlightEvent(Player player){ this.player = player; }
	public Player getPlayer(){ return player; }
	public void setCancelled(boolean cancelled){ this.cancelled = cancelled; }
	public boolean isCancelled(){ return cancelled; }
}
