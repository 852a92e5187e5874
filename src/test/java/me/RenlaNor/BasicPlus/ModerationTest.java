/*
 * Checks the punishment and staff commands: ban and unban, kicks from a player and from the
 * console, freezing, vanish with its list and notices, and AFK state ended by movement. Online
 * state and positions are read back from the server's players.
 */
package me.RenlaNor.BasicPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ModerationTest extends PluginTest {
	@Test
	void banKicksAndKeepsOutUntilUnban() {
		admins("Alice");
		run("join Bob");
		// A ban both sends Bob the reason and broadcasts it, and his later join is refused until
		// the unban.
		assertHas(run("Alice /ban Bob griefing"), "[Bob] [Punishment] You have been banned by Alice For griefing", "[broadcast] Bob has been banned by Alice!");
		assertFalse(player("Bob").isOnline());
		assertHas(run("join Bob"), "Bob can't join: banned");
		assertFalse(player("Bob").isOnline());
		assertHas(run("Alice /unban Bob", "join Bob"), "You have unbanned Bob!");
		assertTrue(player("Bob").isOnline());
	}

	@Test
	void kickTakesAPlayerOffline() {
		admins("Alice");
		run("join Bob");
		assertHas(run("Alice /kick Bob spam"), "[Bob] [Punishment] You have been kicked by Alice For - spam", "[Alice] Bob has left the server.");
		assertFalse(player("Bob").isOnline());
		// From the console the kicker's name is CONSOLE.
		assertHas(run("join Bob", "console /kick Bob spam"), "[Bob] [Punishment] You have been kicked by CONSOLE For - spam");
		assertFalse(player("Bob").isOnline());
	}

	@Test
	void freezeUndoesMovesUntilUnfrozenAndTellsOfALeave() {
		admins("Alice");
		run("join Bob");
		// A frozen player's move is undone, leaving him at the spawn, and he gets a slowness
		// effect.
		assertHas(run("Alice /freeze Bob", "move Bob 5 64 5", "show Bob"), "[Bob] [BasicisPlus] You have been frozen Alice", "effects [SLOW 20");
		assertEquals("world 0.0 65.0 0.0", at("Bob"));
		// The second /freeze unfreezes Bob, so this move stands.
		run("Alice /freeze Bob", "move Bob 5 64 5");
		assertEquals("world 5.0 64.0 5.0", at("Bob"));
		assertHas(run("Alice /freeze Bob", "quit Bob"), "[Alice] [BasicsPlus] Bob has left while frozen!");
	}

	@Test
	void vanishHidesSelfOrAnotherFromEveryone() {
		admins("Alice");
		run("join Bob");
		// Vanishing hides the player from every online player, Alice included in this listing.
		assertHas(run("Alice /vanish", "show Alice"), "You have been vanished!", "hidden from [Alice, Bob]");
		assertHas(run("Alice /vanish", "show Alice"), "You have been unvanished!", "hidden from []");
		assertHas(run("Alice /vanish Bob", "show Bob"), "[Bob] [BasicsPlus] You have been vanished!", "hidden from [Alice, Bob]");
	}

	@Test
	void vanishlistAndNoticesTellOfVanishedPlayers() {
		admins("Alice");
		run("join Bob", "Alice /vanish Bob");
		assertHas(run("Alice /vanishlist"), "Vanished players: Bob");
		// Alice as operator is told when a vanished player leaves and comes back, so vanish
		// outlasts the rejoin.
		assertHas(run("quit Bob", "join Bob"), "[Alice] [BasicsPlus] Bob has left in vanish!", "[Alice] [BasicsPlus] Bob has joined in vanish!");
	}

	@Test
	void afkEndsWhenThePlayerWalks() {
		admins("Alice");
		assertHas(run("Alice /afk"), "[broadcast] Alice is now afk!");
		assertHas(run("move Alice 5 64 5"), "[broadcast] Alice is no longer afk!");
		// Only the first move after /afk ends it; later moves print nothing about AFK.
		assertLacks(run("move Alice 6 64 6"), "afk");
	}
}
