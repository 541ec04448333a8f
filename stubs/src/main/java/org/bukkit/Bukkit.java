// Stand-in for the Bukkit API's facade and for a Spigot server, which no registry serves: it
// enables the plug-in jars in plugins/, then takes console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

	//The server's state
	private static PluginManager pluginManager = new PluginManager();
	private static CommandSender console = new CommandSender();
	private static Map<String, Player> players = new LinkedHashMap<String, Player>();
	private static List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	public static void main(String[] args) throws Exception {
		//Enable every jar in plugins/
		for(File jar : new File("plugins").listFiles()) {
			if(jar.getName().endsWith(".jar"))
				enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Bukkit.class.getClassLoader()));
		}
		//Console lines until stop or the end of input
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null && !line.equals("stop"))
			line(line);
		stop();
	}

	//Create the main class that plugin.yml names, then enable it
	public static JavaPlugin enable(ClassLoader loader) throws Exception {
		String main = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8)).getString("main");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).newInstance();
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	//Disable every plug-in and forget all state
	public static void stop() {
		for(JavaPlugin plugin : plugins)
			plugin.onDisable();
		plugins.clear();
		players.clear();
		pluginManager = new PluginManager();
	}

	//One console line: join, op, player, vote, click, or a command; an exception is printed
	public static void line(String line) {
		String[] words = line.split(" ", 3);
		try {
			switch(words[0]) {
			case "join":
				// An offline-mode server's UUID, the same at every start
				Player player = new Player(words[1], UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8)));
				players.put(words[1].toLowerCase(), player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
				break;
			case "op":
				getPlayer(words[1]).setOp(true);
				break;
			case "player":
				dispatchCommand(getPlayer(words[1]), words[2]);
				break;
			case "vote":
				// What the Votifier plug-in hands on when a vote arrives
				pluginManager.callEvent(new VotifierEvent(new Vote(words[1])));
				break;
			case "click":
				Player clicker = getPlayer(words[1]);
				Inventory inventory = clicker.getOpenInventory();
				InventoryClickEvent event = new InventoryClickEvent(clicker, inventory, inventory.getItem(Integer.parseInt(words[2])));
				pluginManager.callEvent(event);
				System.out.println("click cancelled: " + event.isCancelled());
				break;
			default:
				dispatchCommand(console, line);
			}
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	//A plug-in's command runs its executor; this server has no other commands
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for(JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(words[0]);
			if(command != null)
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		sender.sendMessage((sender instanceof Player ? "Unknown command: /" : "Console ran: /") + commandLine);
		return false;
	}
}
