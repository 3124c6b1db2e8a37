/*
 * Two chance effects read from config. Breaking tall grass may drop extra seeds and tells the
 * player. Any player movement may turn the grass block beneath them into dirt.
 */
package me.dorretia.events;

import java.util.Random;

import me.dorretia.plugin.Survive;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class MoreSeedsGrassToDirt implements Listener
{
	@EventHandler
	public void onTallGrassBreak(BlockBreakEvent event)
	{
		Random num = new Random();
		int number = num.nextInt(100);
		number += 1;

		FileConfiguration config = Survive.getPlugin().getConfig();

		Block b = event.getBlock();
		Player p = event.getPlayer();

		if (b.getType() == Material.LONG_GRASS && number <= config.getInt("moreSeedsGrassToDirt.moreSeedsChance"))
		{
			p.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.SEEDS));
			p.sendMessage(ChatColor.GREEN + "You've found extra " + ChatColor.DARK_GREEN + "seeds!");
		}
	}

	@EventHandler
	public void onGrassWalk(PlayerMoveEvent event)
	{
		// PlayerMoveEvent fires for small steps and head turns too, so this roll runs many times
		// while a player walks. Even a low chance changes grass quickly.
		Random num = new Random();
		int number = num.nextInt(100);
		number += 1;

		FileConfiguration config = Survive.getPlugin().getConfig();

		Player p = event.getPlayer();
		// Subtracting 1 from y reads the block under the feet. Standing at y 64.0 checks the block
		// at 63.
		Location bLoc = p.getLocation().subtract(new Location(p.getWorld(), 0.0D, 1.0D, 0.0D));

		if (bLoc.getBlock().getType() == Material.GRASS && number <= config.getInt("moreSeedsGrassToDirt.grassToDirtChance"))
		{
			bLoc.getBlock().setType(Material.DIRT);
		}
	}
}
