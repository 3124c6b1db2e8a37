/*
 * Declares the create, load and delete operations for a player's backpack inventory.
 */
package me.dorretia.inventories;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface Functions {
	public void delInv(Player p);

	public void addInv(Player p);

	public Inventory getInv(Player p);
}
