/*
 * Adds bow-shot effects. A player's arrow may be set alight. A skeleton may launch a second arrow
 * along the projectile's facing direction. The shared twoArrows flag records whether the latest
 * bow shot by any shooter added a second arrow. The damage listener reads that flag when an arrow
 * hits a player.
 */
package me.dorretia.events;

import java.util.Random;

import me.dorretia.plugin.Survive;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.util.Vector;

public class FlameArrowSkellyArrow implements Listener {
	
	//Whether the last skeleton shot fired a second arrow
	boolean twoArrows = false;
	
	@EventHandler
	public void launchArrow(EntityShootBowEvent event){
		Random num = new Random();
		int number = num.nextInt(100);
		// One roll serves both checks. With both chances at 10, a roll of 1 to 10 sets a player's
		// arrow alight or doubles a skeleton's shot, depending on who fired.
		number+=1;
		Vector direction = event.getProjectile().getLocation().getDirection();
		FileConfiguration config = Survive.getPlugin().getConfig();

			
			//Flame Arrow
			
			if(event.getEntity().getType() == EntityType.PLAYER && number <= config.getInt("flameArrowSkellyArrow.flameArrowChance")){
				event.getProjectile().setFireTicks(100);
				event.getEntity().sendMessage(ChatColor.GRAY + "Your arrow magically catches" + ChatColor.DARK_RED + " flame!");
			}
			
			//Happens only with skeletons
			
			//Double arrow
		
			if(event.getEntity().getType() == EntityType.SKELETON && number <= config.getInt("flameArrowSkellyArrow.doubleArrowChance")){
				event.getEntity().launchProjectile(Arrow.class, direction);
				twoArrows = true;
			}
			else{
				twoArrows = false;
			}

		}
	
	//Sends text when a skeleton shoots two arrows at a player
	
	@EventHandler
	public void sendTextOnHit(EntityDamageByEntityEvent event){
		// The flag is not tied to a particular arrow. Any arrow that hits a player after a doubled
		// shot triggers the message, until the next bow shot clears it.
		if(twoArrows && event.getDamager().getType().equals(EntityType.ARROW) && event.getEntityType().equals(EntityType.PLAYER)){
			Player p = (Player) event.getEntity();
			p.sendMessage(ChatColor.GRAY + "The skeleton shot" + ChatColor.GOLD + " 2 " + ChatColor.GRAY + "arrows!");
		}
	}
}
