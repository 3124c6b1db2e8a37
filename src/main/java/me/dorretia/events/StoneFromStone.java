/*
 * Listens for stone being broken and applies two independent configured percentage rolls: one
 * replaces the normal drop with a single stone item, the other removes the block with no drop at
 * all.
 */
package me.dorretia.events;

import java.util.Random;

import me.dorretia.plugin.Survive;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.Configuration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class StoneFromStone implements Listener {
	Configuration config = Survive.getPlugin().getConfig();
	@EventHandler
	public void onStoneBreak(BlockBreakEvent e){
		Block b = e.getBlock();
		if(b.getType() == Material.STONE){
			// nextInt(100) yields 0 to 99 and the increment shifts it to 1 to 100, so a configured
			// chance of 30 passes on 30 of the 100 outcomes.
			int num = new Random().nextInt(100);
			num++;
			//Chance of drops
			if(num <= config.getInt("stoneFrom.stoneChance")){
				e.setCancelled(true);
				b.getWorld().dropItem(b.getLocation(), new ItemStack(b.getType()));
				b.setType(Material.AIR);
			}
			//Chance of no drops
			int num2 = new Random().nextInt(100);
			num2++;
			if(num2 <=config.getInt("stoneFrom.noDropChance")){
				e.setCancelled(true);
				b.setType(Material.AIR);
			}
		}
	}

}
