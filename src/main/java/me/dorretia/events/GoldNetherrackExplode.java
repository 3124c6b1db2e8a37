/*
 * Breaking netherrack rolls once from 1 to 100 against config values. It may drop a gold ingot and
 * may cause a power-2 explosion at the block that sets no fire.
 */
package me.dorretia.events;

import java.util.Random;

import me.dorretia.plugin.Survive;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.Configuration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class GoldNetherrackExplode implements Listener {

	Configuration config = Survive.getPlugin().getConfig();
	
	@EventHandler
	public void onNetherrackBreak(BlockBreakEvent e){
		Random num = new Random();
		int number = num.nextInt(100);
		number = number + 1;
		Block b = e.getBlock();
		World w = e.getPlayer().getWorld();
		
		if(e.getBlock().getType() == Material.NETHERRACK){
			
			//Gold ingot chance

			if(number <= config.getInt("netherrackGoldExplode.goldChance")){
				w.dropItemNaturally(b.getLocation(), new ItemStack(Material.GOLD_INGOT));
			}
			
			//Explode chance

			if(number <= (3 + config.getInt("netherrackGoldExplode.explodeChance")) && number > config.getInt("netherrackGoldExplode.explodeChance")){
				w.createExplosion(b.getLocation(), 2.0F, false);
			}
		}
	}
}
