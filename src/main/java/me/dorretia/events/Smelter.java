/*
 * Builds a smelter when a furnace is placed with an iron block directly above and a gold block
 * directly below. Those blocks become a stone plate and stone, and an anvil item named Smelter is
 * dropped on top as a marker that cannot be picked up or despawn. Right-clicking that furnace
 * opens a 9-slot Smelter inventory. Clicks in it use SmelterMethods to turn cursor ore into the
 * smelted result, and closing it drops every leftover item at the player.
 */
package me.dorretia.events;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class Smelter implements Listener {
	 
	@EventHandler
	public void getNewSmelter(BlockPlaceEvent e){
		
		//This set of ifs creates the smelter
		
		if(e.getBlockPlaced().getType() == Material.FURNACE){
			Location loc = e.getBlockPlaced().getLocation();
			Location locIron = e.getBlockPlaced().getLocation().add(0D, 1D, 0D);
			Location locGold = e.getBlockPlaced().getLocation().subtract(0D, 1D, 0D);
			if(locIron.getBlock().getType() == Material.IRON_BLOCK && locGold.getBlock().getType() == Material.GOLD_BLOCK && loc.getBlock().getType() == Material.FURNACE){
				ItemStack item = new ItemStack(Material.ANVIL);
				ItemMeta itemMeta = item.getItemMeta();
				item.setItemMeta(itemMeta);
				locGold.getBlock().setType(Material.STONE);
				locIron.getBlock().setType(Material.STONE_PLATE);
				// The 0.5 offsets centre the marker item on the plate's block.
				Entity entity = e.getBlock().getWorld().dropItem(locIron.add(0.5D, 0, 0.5D), item);
				entity.setCustomName(ChatColor.GOLD + "Smelter");
				entity.setCustomNameVisible(true);
				entity.setVelocity(new Vector(0, 0, 0));
			}
		}
	}
	
	//This keeps players from picking up smelters
	
	@EventHandler
	public void onSmelterPickup(PlayerPickupItemEvent e){
		// The match is on the item's name string alone, so any item whose name equals gold Smelter
		// cannot be picked up.
		if(e.getItem().getName().equals(ChatColor.GOLD + "Smelter")){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onInvOpen(PlayerInteractEvent e){
		if(e.getClickedBlock() == null){
			return;
		}
		// The search box reaches 2 blocks above and below the furnace centre but has no horizontal
		// width. Exactly one entity must be found, as with the lone marker item. A second entity
		// in that column stops the menu from opening.
		Collection<Entity> nearbyEnts = e.getPlayer().getWorld().getNearbyEntities(e.getClickedBlock().getLocation().add(0.5D, 0.5D, 0.5D), 0.0D, 2.0D, 0.0D);
		if(e.getClickedBlock().getType() == Material.FURNACE && e.getClickedBlock().getLocation().add(0D, 1D, 0D).getBlock().getType() == Material.STONE_PLATE && e.getClickedBlock().getLocation().subtract(0D, 1D, 0D).getBlock().getType() == Material.STONE && e.getAction() == Action.RIGHT_CLICK_BLOCK && nearbyEnts.size() == 1){
			
			Inventory inv = Bukkit.createInventory(null, 9, ChatColor.BOLD + "Smelter");
			// Cancelling keeps the normal furnace screen from opening as well.
			e.setCancelled(true);
			e.getPlayer().openInventory(inv);
		}
	}
	
	//This keeps the smelter from despawning

	@EventHandler
	public void cancelSmelterDespawn(ItemDespawnEvent e){
		if(e.getEntity().getCustomName() != null){
			if(e.getEntity().getCustomName().equals(ChatColor.GOLD + "Smelter")){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onClickEvent(InventoryClickEvent e){
		SmelterMethods methods = new SmelterMethods();
		// The Smelter view is recognised only by its title. getClickedInventory is null for clicks
		// outside the window.
		if(e.getView().getTopInventory().getName().equals(ChatColor.BOLD + "Smelter") && e.getClickedInventory() != null){
			// Clicks inside the Smelter, or on an ore stack in the player's own inventory, go on.
			// Any other click in the player's inventory is cancelled.
			if(e.getClickedInventory().getName().equals(ChatColor.BOLD + "Smelter") || methods.testItem(e.getCurrentItem())){
				if(e.getCurrentItem().getType() == Material.AIR || !e.getClick().isShiftClick()){
					// This testItem call comes last, so oreStack now holds the cursor stack that
					// getSmelted converts.
					if(methods.testItem(e.getCursor())){
						// Ore on the cursor becomes the smelted result in the clicked slot, and
						// the cursor takes what the slot held.
						e.setCursor(e.getCurrentItem());
						e.getClickedInventory().setItem(e.getSlot(), methods.getSmelted());
						e.setCancelled(true);
					}
				}
			}else{
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void invExit(InventoryCloseEvent e){
		if(e.getView().getTopInventory().getName().equals(ChatColor.BOLD + "Smelter")){
			// Nine matches the size passed to createInventory. Items are dropped at the player's
			// feet rather than put back in their inventory.
			for(int slotnum = 0; slotnum < 9; slotnum++){
				if(e.getView().getTopInventory().getItem(slotnum) != null){
					e.getPlayer().getWorld().dropItemNaturally(e.getPlayer().getLocation(), e.getView().getTopInventory().getItem(slotnum));
				}
			}
		}
	}

	
}
