package net.jalvorix.ultimatevotepoints;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stores vote points in stats.yml, one top-level key per player UUID.
 */
public class Points {

	//Define files and plugin class
	public VotePoints plugin;
	private File file;
	private FileConfiguration cfg;
	
	public Points(VotePoints plugin) {
		this.plugin = plugin;
		
		this.file = new File("plugins/UltimateVotePoints", "stats.yml");
		// Loaded before the file is created, so a first run starts with an empty configuration.
		this.cfg = YamlConfiguration.loadConfiguration(file);
		if(!this.file.exists()) {
			try {
				this.file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	//Check if a player is available inside the stats.yml
	public boolean playerExists(String uuid) {
		if(this.cfg.get(uuid) != null)
			return true;
		return false;
	}
	
	//Create a player inside the stats.yml
	public void createPlayer(String uuid) {
		if(!playerExists(uuid)) {
			// New players start with 1 point.
			this.cfg.set(uuid, 1);
			save();
		}
	}
	
	//Get specific vote points from a player
	public Integer get(String uuid) {
		// A UUID with no entry reads as 0.
		return getConfiguration().getInt(uuid);
	}
	
	//Set specific vote points from a player
	public void set(String uuid, int value) {
		// Every change writes the whole file at once.
		this.cfg.set(uuid, value);
		save();
	}
	
	//Add vote points to a player
	public void add(String uuid, int value) {
				set(uuid, get(uuid) + value);
	}
	
	//Remove vote points from a player
	public void remove(String uuid, int value) {
			set(uuid, get(uuid) - value);
	}
	
	//Function to save file
	public void save() {
		try {
			this.cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//Function to get the file
	public File getFile() {
		return this.file;
	}
	
	//Function to get the fileconfiguration
	public FileConfiguration getConfiguration() {
		return this.cfg;
	}
	
}
