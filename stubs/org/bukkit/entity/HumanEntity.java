// Stand-in for the Bukkit API: a player's body, its own inventory, cursor and open view.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class HumanEntity extends LivingEntity {

	private final Inventory inventory = new Inventory(36, "Inventory");
	private ItemStack cursor;
	private InventoryView view;

	public HumanEntity(String name, Location location) {
		super(EntityType.PLAYER, name, location);
	}

	public Inventory getInventory() {
		return inventory;
	}

	// An AIR stack when the cursor is empty.
	public ItemStack getItemOnCursor() {
		return cursor != null ? cursor : new ItemStack(Material.AIR);
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}

	public InventoryView openInventory(Inventory inv) {
		view = new InventoryView(inv, this);
		return view;
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public void closeInventory() {
		view = null;
	}
}
