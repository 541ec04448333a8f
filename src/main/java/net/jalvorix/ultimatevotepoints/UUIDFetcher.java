package net.jalvorix.ultimatevotepoints;

import org.bukkit.entity.Player;

/**
 * Gives the key under which Points keeps a player's vote points.
 */
public class UUIDFetcher {

	//main class
	public VotePoints plugin;
	
	public UUIDFetcher(VotePoints plugin) {
		this.plugin = plugin;
	}
	
	//Get the UUID of a player as text
	public String getUUIDFromPlayer(Player player) {
		return player.getUniqueId().toString();
	}

}
