/*
 * Handles the mybackpack command for operator players: a new backpack is created with addInv
 * before being opened, or an existing one is opened with getInv.
 */
package me.dorretia.commands;

import me.dorretia.inventories.Backpacks;
import me.dorretia.plugin.Survive;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Backpack implements CommandExecutor {
	
	Backpacks packs = new Backpacks();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			
			if(cmd.getName().toLowerCase().equals("mybackpack") && sender.isOp()){
				// A null name entry under inventories.<player> means no backpack exists yet, so
				// addInv must run before getInv can return one.
				if(Survive.getPlugin().getConfig().getString("inventories." + p.getName() + ".name") == null){
		
					p.sendMessage("New backpack created!");

					packs.addInv(p);
					p.openInventory(packs.getInv(p));
				}else{
					p.sendMessage("Opening Inventory!");	
					p.openInventory(packs.getInv(p));
				
				}
			}	
		}
		return true;
	}

}
