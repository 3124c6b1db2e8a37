/*
 * Adds two chance effects driven by config percentages: breaking coal ore may drop an extra
 * diamond, and placing a torch may set the player on fire for 50 ticks.
 */
package me.dorretia.events;

import java.util.Random;

import me.dorretia.plugin.Survive;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class DiamondCoalTorchFire implements Listener{
	
	//When Coal Ore is broken, there is chance to get diamond
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Random num = new Random();
		// nextInt(100) plus one gives 1 to 100. A config chance of 5 succeeds on rolls 1 to 5,
		// about 5%. A chance of 0 never succeeds, and 100 or more always does.
		int number = num.nextInt(100);
		number+=1;
		if(e.getBlock().getType() == Material.COAL_ORE){
			if(number <= Survive.getPlugin().getConfig().getInt("diamondCoalFireTorch.diamondChance")){
				e.getPlayer().getWorld().dropItemNaturally(e.getBlock().getLocation(), new ItemStack(Material.DIAMOND));
			}
		}
	}
	
	//Torches have a chance to set you on fire

	@EventHandler
	public void onTorchPlace(BlockPlaceEvent e){
		Random num = new Random();
		int number = num.nextInt(100);
		number+=1;
		if(e.getBlock().getType() == Material.TORCH){
			if(number <= Survive.getPlugin().getConfig().getInt("diamondCoalFireTorch.fireChance")){
				e.getPlayer().setFireTicks(50);
			}
		}
	}

}
