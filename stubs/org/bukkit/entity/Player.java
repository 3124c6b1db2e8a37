// Stand-in for the Bukkit API: a player who joined the console server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {

	private final boolean op;
	private double health = 20;

	public Player(String name, Location location, boolean op) {
		super(name, location);
		this.op = op;
	}

	public boolean isOp() {
		return op;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}
}
