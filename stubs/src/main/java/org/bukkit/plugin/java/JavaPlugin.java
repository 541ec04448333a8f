// Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A plug-in, described by the plugin.yml of the jar its class comes from.
 */
public abstract class JavaPlugin {

	private FileConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
	private File configFile = new File("plugins/" + this.description.getString("name"), "config.yml");
	private FileConfiguration config;
	private Map<String, Command> commands = new HashMap<String, Command>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	//Copy the jar's config.yml into the data folder unless it is there
	public void saveDefaultConfig() {
		if(!this.configFile.exists()) {
			try {
				this.configFile.getParentFile().mkdirs();
				Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), this.configFile.toPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	//The data folder's config.yml, loaded once
	public FileConfiguration getConfig() {
		if(this.config == null)
			this.config = YamlConfiguration.loadConfiguration(this.configFile);
		return this.config;
	}

	//The command that plugin.yml declares, or null
	public Command getCommand(String name) {
		if(!this.commands.containsKey(name) && this.description.get("commands." + name) != null)
			this.commands.put(name, new Command(this.description.getString("commands." + name + ".usage")));
		return this.commands.get(name);
	}
}
