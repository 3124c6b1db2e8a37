// Stand-in for the Bukkit API: the one world, its blocks and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	// Blocks by whole coordinates; one that was never set is made as AIR when first asked for.
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public Block getBlockAt(int x, int y, int z) {
		List<Integer> key = Arrays.asList(x, y, z);
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block(new Location(this, x, y, z)));
		}
		return blocks.get(key);
	}

	public Block getBlockAt(Location loc) {
		return getBlockAt((int) Math.floor(loc.getX()), (int) Math.floor(loc.getY()), (int) Math.floor(loc.getZ()));
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> T addEntity(T entity) {
		entities.add(entity);
		return entity;
	}

	public Item dropItem(Location loc, ItemStack item) {
		return addEntity(new Item(loc, item));
	}

	// Drops at exactly that place too: nothing here scatters.
	public Item dropItemNaturally(Location loc, ItemStack item) {
		return dropItem(loc, item);
	}

	// Breaks nothing; the explosion is only reported on the console.
	public void createExplosion(Location loc, float power, boolean setFire) {
		Bukkit.getServer().print("explosion at " + loc + " power " + power);
	}

	public Collection<Entity> getNearbyEntities(Location loc, double dx, double dy, double dz) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity entity : entities) {
			Location at = entity.getLocation();
			if (Math.abs(at.getX() - loc.getX()) <= dx && Math.abs(at.getY() - loc.getY()) <= dy && Math.abs(at.getZ() - loc.getZ()) <= dz) {
				near.add(entity);
			}
		}
		return near;
	}
}
