/*
 * Holds one configured boost: its strengths, the counter value it fires on, and its optional
 * sound, particle and trail settings, which onJump reads directly from these package-private
 * fields.
 */
package me.TorsaTec.hubjumper;

public class Jump {

	double forward = 0;
	double upward = 0;
	int jumpNumber = 0;
	boolean trail = false;
	String sound = "";
	double volume = 0;
	double pitch = 0;
	String particle = "";
	int pData = 0;
	int pAmount = 0;
	
	public Jump(double forward, double upward, int jumpNumber, boolean trail, String sound, double volume, double pitch, String particle, int pData, int pAmount){
		this.forward = forward;
		this.upward = upward;
		this.jumpNumber = jumpNumber;
		this.trail = trail;
		this.sound = sound;
		this.volume = volume;
		this.pitch = pitch;
		this.particle = particle;
		this.pData = pData;
		this.pAmount = pAmount;
	}
}
