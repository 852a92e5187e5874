/* Stand-in for the Bukkit API's world: flat ground at one height, a spawn above its centre, time and weather. */
package org.bukkit;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final int groundHeight;
	private long time;
	private boolean storm;

	public World(String name, int groundHeight) {
		this.name = name;
		this.groundHeight = groundHeight;
	}

	public String getName() {
		return name;
	}

	public Block getHighestBlockAt(Location location) {
		return new Block(new Location(this, Math.floor(location.getX()), groundHeight, Math.floor(location.getZ())));
	}

	public Location getSpawnLocation() {
		return new Location(this, 0, groundHeight + 1, 0);
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public String toString() {
		return "world " + name + ": time " + time + ", storm " + storm;
	}
}
