// Stand-in for the Bukkit API: a block of the world, its type and data value.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.Crops;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Tree;

public class Block {

	private final Location location;
	private Material type = Material.AIR;
	private byte data;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	// A new block starts at data 0: a replanted crop at its first stage.
	public void setType(Material type) {
		this.type = type;
		data = 0;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public BlockState getState() {
		switch (type) {
		case CROPS:
			return new BlockState(new Crops(type, data));
		case LOG:
		case LOG_2:
		case LEAVES:
		case LEAVES_2:
			return new BlockState(new Tree(type, data));
		default:
			return new BlockState(new MaterialData(type, data));
		}
	}

	public void breakNaturally() {
		if (type != Material.AIR) {
			getWorld().dropItem(location, getState().getData().toItemStack(1));
			setType(Material.AIR);
		}
	}
}
