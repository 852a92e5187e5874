/* Stand-in for the Bukkit API's move event: the move doesn't happen when a handler teleports the player. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
