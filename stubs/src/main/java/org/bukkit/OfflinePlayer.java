/* Stand-in for the Bukkit API's offline player: a name that may or may not be online. */
package org.bukkit;

public interface OfflinePlayer {
	String getName();

	boolean hasPlayedBefore();

	void setBanned(boolean banned);
}
