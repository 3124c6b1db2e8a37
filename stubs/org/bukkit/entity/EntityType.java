// Stand-in for the Bukkit API: the kinds of entity the plugin meets.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, SKELETON, ARROW, DROPPED_ITEM
}
