// Stand-in for the Bukkit API: a player clicks a slot of the open view; cancelled, nothing moves.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {

	private final Inventory clicked;
	private final int slot;
	private final ClickType click;

	public InventoryClickEvent(InventoryView view, Inventory clicked, int slot, ClickType click) {
		super(view);
		this.clicked = clicked;
		this.slot = slot;
		this.click = click;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public int getSlot() {
		return slot;
	}

	public ClickType getClick() {
		return click;
	}

	// An AIR stack for an empty slot.
	public ItemStack getCurrentItem() {
		ItemStack item = clicked.getItem(slot);
		return item != null ? item : new ItemStack(Material.AIR);
	}

	public ItemStack getCursor() {
		return getWhoClicked().getItemOnCursor();
	}

	public void setCursor(ItemStack item) {
		getWhoClicked().setItemOnCursor(item);
	}

	public HumanEntity getWhoClicked() {
		return getView().getPlayer();
	}
}
