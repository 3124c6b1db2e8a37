/*
 * Turns a stack of ore into its smelted form, with some loss. testItem checks a stack against the
 * ore list and keeps it in oreStack. getSmelted then clones that stack, removes one item for each
 * unit that rolls 1 to 10 out of 100, and changes the type to the matching ingot, gem, coal or
 * quartz.
 */
package me.dorretia.events;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SmelterMethods {

	ArrayList<Material> ores = new ArrayList<Material>();
	ItemStack oreStack;
	Random num = new Random();
	
	/**
	 * A true result stores the stack in oreStack, which getSmelted requires first.
	 */
	public boolean testItem(ItemStack item){
		if(item == null){
			return false;
		}
		
		for(Material mat: ores()){
			if(item.getType() == mat){
				oreStack = item;
				return true;
			}
		}
		return false;
	}

	public ItemStack getSmelted(){
		ItemStack ingot = oreStack.clone();
		// Each unit has a 10% loss chance. A stack of 10 yields 9 on average, and the amount can
		// fall to 0.
		for(int x = oreStack.getAmount(); x > 0; x--){
			int number = num.nextInt(100);
			number++;
			if(number <= 10){ingot.setAmount(ingot.getAmount() -1);}
		}
		
		if(oreStack.getType() == Material.IRON_ORE){
			ingot.setType(Material.IRON_INGOT);
			return ingot;
		}else if(oreStack.getType() == Material.GOLD_ORE){
			ingot.setType(Material.GOLD_INGOT);
			return ingot;
		}else if(oreStack.getType() == Material.COAL_ORE){
			ingot.setType(Material.COAL);
			return ingot;
		}else if(oreStack.getType() == Material.DIAMOND_ORE){
			ingot.setType(Material.DIAMOND);
			return ingot;
		}else if(oreStack.getType() == Material.EMERALD_ORE){
			ingot.setType(Material.EMERALD);
			return ingot;
		}else if(oreStack.getType() == Material.QUARTZ_ORE){
			ingot.setType(Material.QUARTZ);
			return ingot;
		}
		
		// Reached only for a type not handled above, which cannot happen after testItem has
		// accepted the stack.
		return null;
	}
	
	public ArrayList<Material> ores(){
		ores.add(Material.IRON_ORE);
		ores.add(Material.GOLD_ORE);
		ores.add(Material.COAL_ORE);
		ores.add(Material.DIAMOND_ORE);
		ores.add(Material.EMERALD_ORE);
		ores.add(Material.QUARTZ_ORE);
		return ores;
	}
	
}
