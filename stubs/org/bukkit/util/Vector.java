// Stand-in for the Bukkit API: a velocity or a direction.
package org.bukkit.util;

public class Vector {

	private final double x;
	private final double y;
	private final double z;

	public Vector() {
		this(0, 0, 0);
	}

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
