/* Stand-in for the Bukkit API's potion effect types: the ones the plug-in uses. */
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW, BLINDNESS
}
