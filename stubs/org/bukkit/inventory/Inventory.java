// Stand-in for the Bukkit API: a titled row of slots.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	// Null for an empty slot.
	public ItemStack getItem(int slot) {
		return items[slot];
	}

	// Air empties the slot.
	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	/**
	 * Unlike Bukkit, which fills matching partial stacks and returns a map of leftovers, this puts
	 * the whole stack into the first empty slot and returns false when none is free.
	 */
	public boolean addItem(ItemStack item) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) {
				items[slot] = item;
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		List<String> filled = new ArrayList<String>();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				filled.add(slot + "=" + items[slot]);
			}
		}
		return filled.toString();
	}
}
