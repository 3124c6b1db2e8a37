// Stand-in for the Bukkit API: an item's meta, which the plugin only hands back.
package org.bukkit.inventory.meta;

public class ItemMeta {
}
