// Bukkit API stand-in.
package org.bukkit.util;

public class Vector {
	double x, y, z;
	public Vector(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public double getX(){ return x; }
	public double getZ(){ return z; }
	public Vector normalize(){
		double length = Math.sqrt(x * x + y * y + z * z);
		x /= length;
		y /= length;
		z /= length;
		return this;
	}
	/**
	 * Prints (x, y, z), where Bukkit's gives x,y,z.
	 */
	public String toString(){ return "(" + x + ", " + y + ", " + z + ")"; }
}
