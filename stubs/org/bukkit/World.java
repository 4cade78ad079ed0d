// Bukkit API stand-in: a world that prints what is played in it.
package org.bukkit;

import java.io.PrintStream;

/**
 * Prints a line for each sound, particle or effect instead of showing it to nearby players as
 * Bukkit does.
 */
public class World {
	public final String name;
	final PrintStream out;
	public World(String name, PrintStream out){
		this.name = name;
		this.out = out;
	}
	public void playSound(Location location, Sound sound, float volume, float pitch){ out.println(name + ": sound " + sound + " " + volume + " " + pitch); }
	public void spawnParticle(Particle particle, Location location, int count){ out.println(name + ": particle " + particle + " " + count); }
	public void playEffect(Location location, Effect effect, int data){ out.println(name + ": effect " + effect + " " + data); }
}
