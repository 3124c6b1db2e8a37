// Stand-in for the Bukkit API: an entity that can shoot.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {

	public LivingEntity(EntityType type, String name, Location location) {
		super(type, name, location);
	}

	public Arrow launchProjectile(Class<Arrow> projectile, Vector velocity) {
		Arrow arrow = getWorld().addEntity(new Arrow(getLocation()));
		arrow.setVelocity(velocity);
		return arrow;
	}
}
