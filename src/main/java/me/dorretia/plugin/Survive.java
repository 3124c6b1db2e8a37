/*
 * Plugin entry point: when enabled it registers the event listeners, binds the heal, home and
 * mybackpack commands to their executors, and then writes a default config file if none exists
 * yet. Other classes reach the running instance, and through it the shared config, via the static
 * getPlugin accessor. The config is saved once more when the plugin is disabled.
 */
package me.dorretia.plugin;

import java.io.File;

import me.dorretia.commands.Backpack;
import me.dorretia.commands.Heal;
import me.dorretia.commands.Home;
import me.dorretia.events.DiamondCoalTorchFire;
import me.dorretia.events.FlameArrowSkellyArrow;
import me.dorretia.events.GoldNetherrackExplode;
import me.dorretia.events.LeafDecay;
import me.dorretia.events.MoreSeedsGrassToDirt;
import me.dorretia.events.RightClickCrop;
import me.dorretia.events.ServerMOTD;
import me.dorretia.events.Smelter;
import me.dorretia.events.StoneFromStone;
import me.dorretia.inventories.Backpacks;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Survive extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new FlameArrowSkellyArrow(),
				this);
		Bukkit.getPluginManager().registerEvents(new MoreSeedsGrassToDirt(),
				this);
		Bukkit.getPluginManager().registerEvents(new RightClickCrop(), this);
		Bukkit.getPluginManager().registerEvents(new DiamondCoalTorchFire(),
				this);
		Bukkit.getPluginManager().registerEvents(new GoldNetherrackExplode(),
				this);
		Bukkit.getPluginManager().registerEvents(new LeafDecay(), this);
		Bukkit.getPluginManager().registerEvents(new StoneFromStone(), this);
		Bukkit.getPluginManager().registerEvents(new Smelter(), this);
		Bukkit.getPluginManager().registerEvents(new ServerMOTD(), this);
		// Backpacks is registered as a listener so its click handler can record item changes in
		// open backpacks.
		Bukkit.getPluginManager().registerEvents(new Backpacks(), this);
		getCommand("heal").setExecutor(new Heal());
		getCommand("home").setExecutor(new Home());
		getCommand("mybackpack").setExecutor(new Backpack());
		configDefaults();
	}

	@Override
	public void onDisable() {
		// Writes the in-memory config, including any backpack entries, back to config.yml on
		// shutdown.
		saveConfig();
	}

	public static Survive getPlugin() {
		// JavaPlugin.getPlugin looks up the loaded instance of this class, so this only works
		// while the plugin is loaded.
		return getPlugin(Survive.class);
	}
	
	/**
	 * Creates the default configuration file if one does not already exist
	 */
	public static void configDefaults() {
		File file = new File(Survive.getPlugin().getDataFolder(), "config.yml");
		// Defaults are written only when no config.yml exists in the data folder; an existing file
		// is left as it is.
		if (!file.exists()) {
			Configuration config = Survive.getPlugin().getConfig();
			// With copyDefaults on, saveConfig writes the default values bundled with the plugin
			// into the new file.
			config.options().copyDefaults(true);
			Survive.getPlugin().saveConfig();
		}
	}
}
