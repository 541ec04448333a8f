// Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls.
package org.bukkit.command;

/**
 * A command that a plug-in's plugin.yml declares.
 */
public class Command {

	private String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	//Run the executor; when it returns false the sender gets the usage
	public boolean execute(CommandSender sender, String label, String[] args) {
		if(!this.executor.onCommand(sender, this, label, args))
			sender.sendMessage(this.usage.replace("<command>", label));
		return true;
	}
}
