/* Stand-in for the Bukkit API's game modes: the ones the plug-in sets. */
package org.bukkit;

public enum GameMode {
	CREATIVE, SURVIVAL
}
