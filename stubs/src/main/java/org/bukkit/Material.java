// Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls.
package org.bukkit;

public enum Material {
	STAINED_GLASS_PANE, DIAMOND, GOLDEN_APPLE;

	//The material of that exact name, or null
	public static Material getMaterial(String name) {
		for(Material material : values()) {
			if(material.name().equals(name))
				return material;
		}
		return null;
	}
}
