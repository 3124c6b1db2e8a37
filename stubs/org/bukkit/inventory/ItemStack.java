// Stand-in for the Bukkit API: a stack of items, its type, amount and data value.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private Material type;
	private int amount;
	private short data;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * This hands back the stack's own meta, where Bukkit returns a copy, and clone below shares
	 * it, where Bukkit copies it.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, data);
		copy.meta = meta;
		return copy;
	}

	// The form a config keeps the stack in, and writes to its file.
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("data", (int) data);
		return map;
	}

	public static ItemStack deserialize(Map<?, ?> map) {
		return new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue(), ((Number) map.get("data")).shortValue());
	}

	@Override
	public String toString() {
		return type + (data == 0 ? "" : ":" + data) + " x" + amount;
	}
}
