// Stand-in for the Bukkit API: anything that stands in the world.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

	private final EntityType type;
	private final String name;
	private Location location;
	private String customName;
	private int fireTicks;
	private Vector velocity = new Vector();

	public Entity(EntityType type, String name, Location location) {
		this.type = type;
		this.name = name;
		this.location = location.clone();
	}

	public EntityType getType() {
		return type;
	}

	// A copy: changing it does not move the entity.
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	public String getName() {
		return customName != null ? customName : name;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + getName() + "] " + message);
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	// Nothing to do: the console has no name tags to show or hide.
	public void setCustomNameVisible(boolean visible) {
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	@Override
	public String toString() {
		return type + " " + getName() + " at " + location + " fire " + fireTicks + " velocity " + velocity;
	}
}
