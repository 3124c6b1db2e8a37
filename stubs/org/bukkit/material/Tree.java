// Stand-in for the Bukkit API: a log's or leaf's data, its kind of wood.
package org.bukkit.material;

import org.bukkit.Material;

public class Tree extends MaterialData {

	public Tree(Material type, byte data) {
		super(type, data);
	}
}
