// Stand-in for the Bukkit API: a crop's growth stages, in the order of its data value.
package org.bukkit;

public enum CropState {
	SEEDED, GERMINATED, VERY_SMALL, SMALL, MEDIUM, TALL, VERY_TALL, RIPE
}
