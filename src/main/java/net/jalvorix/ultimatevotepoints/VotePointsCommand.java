package net.jalvorix.ultimatevotepoints;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VotePointsCommand implements CommandExecutor {

	public VotePoints plugin;
	
	public VotePointsCommand(VotePoints plugin) {
		this.plugin = plugin;
		
		this.plugin.getCommand("votepoints").setExecutor(this);
	}
	
	public boolean onCommand(CommandSender commandsender, Command command, String label, String[] args) {
		
		//Check if commandsender is a player or not
		if(!(commandsender instanceof Player)) {
			// Returning false makes Bukkit show the command's usage text.
			return false;
		}
		
		Player player = (Player) commandsender;
		
		//If command length is zero, send message with current vote points to player	
		if(args.length == 0) {
			// With no arguments any player may see their own balance; the permission is checked
			// only after this.
			player.sendMessage(plugin.getPrefix() + plugin.getConfig().getString("Messages.YourVotePoints").replaceAll("&", "§").replace("%points%", String.valueOf(this.plugin.getPoints().get(this.plugin.getUuidFetcher().getUUIDFromPlayer(player)))));
			return true;
		}
		
		//Check if player has permission
		if(!(player.hasPermission("votepoints.moderate"))) {
			player.sendMessage(plugin.getPrefix() + plugin.getConfig().getString("Messages.NoPermissions").replaceAll("&", "§"));
			// Also returns false, so the usage text follows the message.
			return false;
		}
		
		//Check if player wants to add some vote points
		if(args.length == 3 && (args[0].equalsIgnoreCase("add"))) {
			
			String playername = args[1];
			// A negative value lowers the balance; a non-number shows the command's usage.
			int value;
			try {
				value = Integer.parseInt(args[2]);
			}catch(NumberFormatException e) {
				return false;
			}
			
			//If player is not offline, add vote points to the player
			if(Bukkit.getPlayer(playername) != null) {
				this.plugin.getPoints().add(this.plugin.getUuidFetcher().getUUIDFromPlayer(Bukkit.getPlayer(playername)), value);
				player.sendMessage(plugin.getPrefix() + plugin.getConfig().getString("Messages.GiveVotePoints").replaceAll("&", "§").replace("%player%", playername).replace("%points%", String.valueOf(value)));
			}
			
		}
		
		// Any other argument pattern ends here without a message.
		return true;
	}

}
