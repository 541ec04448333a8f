package net.jalvorix.ultimatevotepoints;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VoteShopCommand implements CommandExecutor {

	public VotePoints plugin;
	
	public VoteShopCommand(VotePoints plugin) {
		this.plugin = plugin;
		
		//set the command executor
		this.plugin.getCommand("voteshop").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender commandsender, Command command, String label, String[] args) {
		
		//Check is commandsender is player or not
		if(!(commandsender instanceof Player)) {
			// Only a player can have an inventory opened for them.
			return false;
		}
		
		//Cast commandsender to player
		Player player = (Player) commandsender;
		
		if(args.length != 0) {
			// Any arguments return false so Bukkit shows the usage text.
			return false;
		}else {
			//fill inventory
			this.plugin.fillInventory(this.plugin.inv, player);
		}
		
		return true;
	}

}
