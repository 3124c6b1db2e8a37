/*
 * Handles the heal command for operator players. With no arguments it sets the sender's health to
 * 20.0. With one argument it heals each online player whose name matches exactly and messages both
 * the healer and the healed player.
 */
package me.dorretia.commands;

import me.dorretia.plugin.Survive;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(command.getName().toLowerCase().equals("heal") && sender.isOp()){
				if(args.length == 0){
					p.setHealth(20.0D);
					p.sendMessage(ChatColor.YELLOW + "You've been magically " + ChatColor.GOLD + "healed!");
				}else if(args.length == 1){
					
					boolean found = false;
					// Names are compared case-sensitively. found stays false only when no online
					// player matches, which sends the not-online message. With two or more
					// arguments nothing happens, yet the command still returns true.
					for(Player x: Survive.getPlugin().getServer().getOnlinePlayers()){
						if(x.getName().equals(args[0])){
							x.setHealth(20.0D);
							p.sendMessage(ChatColor.YELLOW + "You've magically healed " + ChatColor.GOLD + x.getName());
							x.sendMessage(ChatColor.YELLOW + "You've been magically " + ChatColor.GOLD + "healed " + ChatColor.YELLOW + "by " + ChatColor.DARK_GREEN + p.getName());
							found = true;
						}
					}
					if(!found){
						p.sendMessage(ChatColor.DARK_RED + args[0] + ChatColor.RED + " is not online!");
					}
					
				}
			}
		}
		return true;
	}

}
