/*
 * Makes leaves drop as leaf items by chance, using leafDecay.leavesChance read once when the
 * listener is created. Breaking a log removes the leaves in the 3x3 square on the log's level, and
 * each of those leaves rolls for a drop. Breaking leaves directly, or natural leaf decay, also
 * rolls for a drop.
 */
package me.dorretia.events;

import java.util.Random;

import me.dorretia.plugin.Survive;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.material.Tree;

public class LeafDecay implements Listener {

	int chance = Survive.getPlugin().getConfig().getInt("leafDecay.leavesChance");
	
	@EventHandler
	public void leafDropOnWoodBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		Block b = e.getBlock();
		World w = p.getWorld();
		if(b.getType() == Material.LOG || b.getType() == Material.LOG_2){
			Location leafLoc = b.getLocation();
			// Shifting by -1 on x and z moves to a corner, so the loop offsets 0 to 2 cover x-1 to
			// x+1 and z-1 to z+1 around the log.
			leafLoc.subtract(new Location(w, 1.0D, 0.0D, 1.0D));
			double X = leafLoc.getX();
			double Z = leafLoc.getZ();
			for(int z = 0; z < 3; z++){
				leafLoc.setZ(Z + z);
				for(int x = 0; x < 3; x++){
					leafLoc.setX(X + x);
					if(leafLoc.getBlock().getType() == Material.LEAVES || leafLoc.getBlock().getType() == Material.LEAVES_2){
						Random num = new Random();
						int number = num.nextInt(100);
						number+=1;
						if(number <= chance){
							Tree tree = (Tree) leafLoc.getBlock().getState().getData();
							// Keeping the data modulo 4 drops the higher bits, so the item carries
							// only the leaf variant. For example, data 13 becomes 1.
							tree.setData((byte) (tree.getData() % 4));
							w.dropItem(leafLoc, tree.toItemStack(1));
						}
						// Leaves are set to air whether or not the roll drops an item.
						leafLoc.getBlock().setType(Material.AIR);
					}
				}
			}
		}else if(b.getType() == Material.LEAVES || b.getType() == Material.LEAVES_2){
			Random num = new Random();
			int number = num.nextInt(100);
			number+=1;
			if(number <= chance){
				Tree tree = (Tree) b.getState().getData();
				tree.setData((byte) (tree.getData() % 4));
				w.dropItem(b.getLocation(), tree.toItemStack(1));
			}
		}	
	}
	
	@EventHandler
	public void leafDecayDropLeaf(LeavesDecayEvent e){
		Random num = new Random();
		int number = num.nextInt(100);
		number+=1;
		Block b = e.getBlock();
		Location bLoc = b.getLocation();
		World w = b.getWorld();
		
		if(b.getType() == Material.LEAVES || b.getType() == Material.LEAVES_2){
			if(number <= chance){
				Tree tree = (Tree) b.getState().getData();
				tree.setData((byte) (tree.getData() % 4));
				w.dropItem(bLoc, tree.toItemStack(1));
			}
		}
	}
}
