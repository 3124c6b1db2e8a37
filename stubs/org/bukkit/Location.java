// Stand-in for the Bukkit API: a place in a world, and the way it faces.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {

	private final World world;
	private double x;
	private double y;
	private double z;
	// A unit vector; everything here faces south (+z) unless it was made facing another way.
	private Vector direction = new Vector(0, 0, 1);

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location subtract(double x, double y, double z) {
		return add(-x, -y, -z);
	}

	public Location subtract(Location other) {
		return add(-other.x, -other.y, -other.z);
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	public Vector getDirection() {
		return direction;
	}

	@Override
	public Location clone() {
		Location copy = new Location(world, x, y, z);
		copy.direction = direction;
		return copy;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
