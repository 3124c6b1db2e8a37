/*
 * Right-clicking fully grown wheat, carrots or potatoes harvests them with breakNaturally. One
 * roll against untillDirtChance.chance then decides the result: the farmland below becomes dirt,
 * or the same crop type is set back in place to replant it.
 */
package me.dorretia.events;

import java.util.Random;

import me.dorretia.plugin.Survive;

import org.bukkit.CropState;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.material.Crops;
import org.bukkit.material.MaterialData;

public class RightClickCrop implements Listener {
	
	@EventHandler
	public void onRightClick(PlayerInteractEvent e){
		Player p = e.getPlayer();
		Block b = e.getClickedBlock();
		Random num = new Random();
		int number = num.nextInt(100);
		number = number+1;
		
		//Checks if the block and action are proper
		
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
			// getClickedBlock is read only in this branch, after the action is confirmed as
			// RIGHT_CLICK_BLOCK, because clicks on air have no block.
			if(b.getType() == Material.CROPS){
				
				Crops c = (Crops) b.getState().getData();
				// Wheat is checked with the CropState enum. Carrots and potatoes below are checked
				// with raw data value 7 instead.
				if(c.getState() == CropState.RIPE){
					// breakNaturally drops the harvest and leaves the space empty, which is why
					// the crop type is set again in the else branch.
					b.breakNaturally();
					
					//Chance for the soil to turn back into dirt, otherwise the crop is replanted
					
					if(number <= Survive.getPlugin().getConfig().getInt("untillDirtChance.chance")){
						// When the soil turns to dirt, nothing is replanted above it.
						Location soilLoc = b.getLocation().subtract(new Location(p.getWorld(), 0.0D, 1.0D, 0.0D));
						p.getWorld().getBlockAt(soilLoc).setType(Material.DIRT);
					}
					else{
						p.getWorld().getBlockAt(b.getLocation()).setType(Material.CROPS);
					}
				}
			}else if(b.getType() == Material.CARROT){
				MaterialData md = b.getState().getData();
				if(md.getData() == 7){
					b.breakNaturally();
					if(number <= Survive.getPlugin().getConfig().getInt("untillDirtChance.chance")){
						Location soilLoc = b.getLocation().subtract(new Location(p.getWorld(), 0.0D, 1.0D, 0.0D));
						p.getWorld().getBlockAt(soilLoc).setType(Material.DIRT);
					}
					else{
						p.getWorld().getBlockAt(b.getLocation()).setType(Material.CARROT);
					}
				}
			}else if(b.getType() == Material.POTATO){
				MaterialData md = b.getState().getData();
				if(md.getData() == 7){
					b.breakNaturally();
					if(number <= Survive.getPlugin().getConfig().getInt("untillDirtChance.chance")){
						Location soilLoc = b.getLocation().subtract(new Location(p.getWorld(), 0.0D, 1.0D, 0.0D));
						p.getWorld().getBlockAt(soilLoc).setType(Material.DIRT);
					}
					else{
						p.getWorld().getBlockAt(b.getLocation()).setType(Material.POTATO);
					}
				}
			}
		}
	}
}
