// Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS, HIDE_ATTRIBUTES
}
