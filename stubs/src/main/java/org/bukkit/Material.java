/* Stand-in for the Bukkit API's materials, by the numeric ids of the pre-1.13 API: the ones that config.yml and
 * the tests use. */
package org.bukkit;

public enum Material {
	AIR(0), IRON_SWORD(267), STONE_SWORD(272), DIAMOND_SWORD(276), BREAD(297), IRON_HELMET(306), DIAMOND_HELMET(310);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** The material of a numeric id; null for an id that it doesn't know. */
	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
