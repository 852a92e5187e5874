/* Stand-in for the Bukkit API's potion effect. */
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	/**
	 * Wording differs from Bukkit's own toString.
	 */
	public String toString() {
		return type + " " + amplifier + " for " + duration + " ticks";
	}
}
