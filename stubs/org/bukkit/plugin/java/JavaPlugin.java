// Stand-in for the Bukkit API: a plugin, its commands, data folder and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<Class<?>, JavaPlugin>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	// Called by the server once it has made the plugin from its plugin.yml.
	public void init(Server server, Map<String, Object> description, File pluginsFolder) {
		this.server = server;
		dataFolder = new File(pluginsFolder, (String) description.get("name"));
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object name : ((Map<?, ?>) declared).keySet()) {
				commands.put((String) name, new PluginCommand((String) name));
			}
		}
		loaded.put(getClass(), this);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(loaded.get(type));
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	// One object: the data folder's config.yml over the config.yml the plugin bundles.
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"));
			try {
				config.load(new File(dataFolder, "config.yml"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
