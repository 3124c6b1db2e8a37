// Stand-in for a Bukkit server: the console server. It loads every plugin on
// the classpath from its plugin.yml, keeps one world, and turns each line typed on its console into
// the event or command a player would cause (the lines are listed in README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final World world = new World();
	// Players and spawned skeletons, by the name the console knows them by.
	private final Map<String, LivingEntity> named = new LinkedHashMap<String, LivingEntity>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final PluginManager pluginManager = new PluginManager();
	private final File root;
	private final PrintStream out;

	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		Bukkit.server = this;
	}

	// Runs in the current folder, reading lines from standard input until "stop" or its end.
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.line(line);
			} catch (RuntimeException e) {
				server.print("Could not do \"" + line + "\": " + e);
			}
			if (line.trim().equals("stop")) {
				return;
			}
		}
		server.stop();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		List<Player> players = new ArrayList<Player>();
		for (LivingEntity entity : named.values()) {
			if (entity instanceof Player) {
				players.add((Player) entity);
			}
		}
		return players;
	}

	public void print(String text) {
		out.println(text);
	}

	// Makes the main class of each plugin.yml, ties its commands and data folder to it, and enables it.
	public void start() throws Exception {
		Enumeration<URL> descriptions = getClass().getClassLoader().getResources("plugin.yml");
		while (descriptions.hasMoreElements()) {
			Map<String, Object> description;
			try (InputStream in = descriptions.nextElement().openStream()) {
				description = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(this, description, new File(root, "plugins"));
			plugins.add(plugin);
			plugin.onEnable();
			print("Enabled " + description.get("name"));
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		print("Stopped");
	}

	private <T extends Event> T call(T event) {
		pluginManager.callEvent(event);
		return event;
	}

	private Block block(String[] words, int at) {
		return location(words, at).getBlock();
	}

	private Location location(String[] words, int at) {
		return new Location(world, Double.parseDouble(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]));
	}

	public void line(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "":
			return;
		case "join":
			named.put(words[1], world.addEntity(new Player(words[1], new Location(world, 0, 64, 0), words.length > 2 && words[2].equals("op"))));
			return;
		case "spawn":
			named.put(words[1], world.addEntity(new LivingEntity(EntityType.valueOf(words[2]), words[1], location(words, 3))));
			return;
		case "set":
			Block set = block(words, 1);
			set.setType(Material.valueOf(words[4]));
			set.setData(words.length > 5 ? Byte.parseByte(words[5]) : 0);
			return;
		case "decay":
			Block leaves = block(words, 1);
			if (!call(new LeavesDecayEvent(leaves)).isCancelled()) {
				leaves.setType(Material.AIR);
			}
			return;
		case "despawn":
			for (Entity entity : new ArrayList<Entity>(world.getEntities())) {
				// Every item whose event is not cancelled goes at once, while a Bukkit server
				// despawns an item only after it has lain for a while.
				if (entity instanceof Item && !call(new ItemDespawnEvent((Item) entity)).isCancelled()) {
					world.getEntities().remove(entity);
				}
			}
			return;
		case "ping":
			print("MOTD: " + call(new ServerListPingEvent("A Minecraft Server")).getMotd());
			return;
		case "block":
			Block shown = block(words, 1);
			print(shown.getType() + " " + shown.getData());
			return;
		case "entities":
			for (Entity entity : world.getEntities()) {
				print(entity.toString());
			}
			return;
		case "stop":
			stop();
			return;
		}
		LivingEntity entity = named.get(words[0]);
		if (entity == null || words.length < 2) {
			print("Unknown line or name: " + line);
		} else if (words[1].equals("shoot")) {
			Arrow arrow = entity.launchProjectile(Arrow.class, entity.getLocation().getDirection());
			if (call(new EntityShootBowEvent(entity, arrow)).isCancelled()) {
				world.getEntities().remove(arrow);
			}
		} else if (entity instanceof Player) {
			act((Player) entity, words);
		} else {
			print(words[0] + " can only shoot");
		}
	}

	private void act(Player player, String[] words) {
		InventoryView view = player.getOpenInventory();
		if (view == null && (words[1].equals("click") || words[1].equals("close"))) {
			print(player.getName() + " has nothing open");
			return;
		}
		switch (words[1]) {
		case "break":
			Block broken = block(words, 2);
			if (!call(new BlockBreakEvent(broken, player)).isCancelled()) {
				broken.breakNaturally();
			}
			return;
		case "rightclick":
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(words, 2)));
			return;
		case "place":
			Block placed = block(words, 3);
			Material before = placed.getType();
			placed.setType(Material.valueOf(words[2]));
			if (call(new BlockPlaceEvent(placed, player)).isCancelled()) {
				placed.setType(before);
			}
			return;
		case "move":
			player.teleport(location(words, 2));
			call(new PlayerMoveEvent(player));
			return;
		case "hit":
			double damage = Double.parseDouble(words[2]);
			// The damager is always a new arrow at the player's own place, whatever would really
			// have struck him.
			if (!call(new EntityDamageByEntityEvent(new Arrow(player.getLocation()), player)).isCancelled()) {
				player.setHealth(player.getHealth() - damage);
			}
			return;
		case "pickup":
			// Items are picked up only on this line, within 1.5 blocks on each axis, while a
			// Bukkit server picks them up as the player comes near.
			for (Entity near : world.getNearbyEntities(player.getLocation(), 1.5, 1.5, 1.5)) {
				if (near instanceof Item && !call(new PlayerPickupItemEvent(player, (Item) near)).isCancelled() && player.getInventory().addItem(((Item) near).getItemStack())) {
					world.getEntities().remove(near);
				}
			}
			return;
		case "cursor":
			player.setItemOnCursor(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]), (short) 0));
			return;
		case "click":
			int slot = Integer.parseInt(words[2]);
			Inventory top = view.getTopInventory();
			Inventory clicked = slot < top.getSize() ? top : player.getInventory();
			slot -= clicked == top ? 0 : top.getSize();
			ClickType click = words.length > 3 && words[3].equals("shift") ? ClickType.SHIFT_LEFT : ClickType.LEFT;
			if (!call(new InventoryClickEvent(view, clicked, slot, click)).isCancelled()) {
				ItemStack cursor = player.getItemOnCursor();
				// An uncancelled click only swaps cursor and slot; unlike a Bukkit server, stacks
				// of one type are not merged and a shift-click moves nothing to the other
				// inventory.
				player.setItemOnCursor(clicked.getItem(slot));
				clicked.setItem(slot, cursor);
			}
			return;
		case "close":
			call(new InventoryCloseEvent(view));
			player.closeInventory();
			return;
		case "info":
			print(player.getName() + " health " + player.getHealth() + " fire " + player.getFireTicks() + " at " + player.getLocation() + " cursor " + player.getItemOnCursor());
			print("own " + player.getInventory());
			if (view != null) {
				print("view " + view.getTopInventory().getName() + " " + view.getTopInventory());
			}
			return;
		default:
			if (!words[1].startsWith("/")) {
				print("Unknown line: " + String.join(" ", words));
				return;
			}
			String name = words[1].substring(1);
			for (JavaPlugin plugin : plugins) {
				PluginCommand command = plugin.getCommand(name);
				if (command != null) {
					command.execute(player, name, Arrays.copyOfRange(words, 2, words.length));
					return;
				}
			}
			print("Unknown command: " + name);
		}
	}
}
