// Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls.
package org.bukkit.command;

import net.md_5.bungee.api.ChatColor;

/**
 * The console; a player extends it.
 */
public class CommandSender {

	//Print a message as a console shows it, without colour codes
	public void sendMessage(String message) {
		System.out.println(ChatColor.stripColor(message));
	}
}
