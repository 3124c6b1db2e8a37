/*
 * Keeps one home position per player in the plugin config. Running home set writes the sender's x,
 * y and z under <name>.home and saves the config file. Running home with no arguments teleports
 * the player to those coordinates in the world they are in now.
 */
package me.dorretia.commands;

import me.dorretia.plugin.Survive;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Home implements CommandExecutor {
	
	FileConfiguration config = Survive.getPlugin().getConfig();
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(command.getName().toLowerCase().equals("home") && args.length == 0){
				// With no saved home, getDouble returns 0 for each key, so the player is sent to
				// 0, 0, 0. Only coordinates are stored, so the world and facing used are the
				// player's current ones.
				p.teleport(new Location(p.getWorld(), config.getDouble(p.getName() + ".home.x"), config.getDouble(p.getName() + ".home.y"), config.getDouble(p.getName() + ".home.z")));
				p.sendMessage(ChatColor.GREEN + "Teleporting you to home.");
			}else if(sender instanceof Player && (command.getName().toLowerCase().equals("home") && args.length == 1 && args[0].toLowerCase().equals("set"))){
				config.set(p.getName() + ".home.x", p.getLocation().getX());
				config.set(p.getName() + ".home.y", p.getLocation().getY());
				config.set(p.getName() + ".home.z", p.getLocation().getZ());
				Survive.getPlugin().saveConfig();
				p.sendMessage(ChatColor.GREEN + "Home set!");
			}
		}
		
		return true;
	}

}
