/*
 * Keeps a nine-slot backpack per player in the plugin config under inventories.<player name>, with
 * a name entry and one item entry per slot. addInv writes empty slots and the title, getInv
 * rebuilds an inventory from those entries, delInv removes the whole section, and the click
 * listener records the cursor item for the clicked slot. Each change is saved to disk at once.
 */
package me.dorretia.inventories;

import me.dorretia.plugin.Survive;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Backpacks implements Functions, Listener{
	
	Configuration config = Survive.getPlugin().getConfig();
	
	public Inventory getInv(Player p){
		// The stored title is the one addInv wrote, which is what the click listener compares
		// against to recognise this inventory.
		Inventory inv = Bukkit.createInventory(null, 9, config.getString("inventories."+p.getName()+".name"));
		for(int x = 0; x<inv.getSize(); x++){
			// Expects addInv to have stored an entry for every slot first, since each read item is
			// used directly.
			ItemStack item = config.getItemStack("inventories."+p.getName()+".slot"+x+".item");
			p.sendMessage(item.getAmount()+"");
			inv.setItem(x, item);
		}
		return inv;
	}
	/**
	 * Deletes the player's backpack from the config, so the next one is made new.
	 */
	public void delInv(Player p){
		config.set("inventories."+p.getName(), null);
		Survive.getPlugin().saveConfig();
	}
	
	public void addInv(Player p){
		Inventory inv = Bukkit.createInventory(null, 9, p.getName()+"'s Backpack");
		for(int x = 0; x<inv.getSize(); x++){
			// Every slot gets an air stack so that getInv later finds an entry for all nine slot
			// keys.
			ItemStack air = new ItemStack(Material.AIR);
			air.setAmount(1);
			config.set("inventories."+p.getName()+".slot"+x+".item", air);
			inv.setItem(x, air);			
		}
		// Saving the title lets getInv reopen the backpack under the same name the click listener
		// checks.
		config.set("inventories."+p.getName()+".name", inv.getName());
		Survive.getPlugin().saveConfig();
	}
	
	@EventHandler
	public void saveConfigOnInvClick(InventoryClickEvent e){
		if(e.getWhoClicked() instanceof Player){
			// A backpack is recognised only by its title equalling the clicker's name followed by
			// "'s Backpack".
			if(e.getClickedInventory() != null && e.getClickedInventory().getName().equals(e.getWhoClicked().getName()+"'s Backpack")){
				ItemStack item = e.getCursor();
				// The item on the cursor is stored under the clicked slot's index within the
				// clicked inventory.
				config.set("inventories."+e.getWhoClicked().getName()+".slot"+e.getSlot()+".item", item);
				e.getWhoClicked().sendMessage(item.getAmount()+"");
				Survive.getPlugin().saveConfig();
			}
		}
	}
	
}
