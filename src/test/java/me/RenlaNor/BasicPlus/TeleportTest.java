/*
 * Checks teleports to and from players, to everyone, to the highest block and back to the last
 * death place, and tpa and tpahere requests with their accept and deny.
 */
package me.RenlaNor.BasicPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TeleportTest extends PluginTest {
	@Test
	void tpGoesToAPlayerAndTphereBringsOne() {
		admins("Alice", "Bob");
		run("move Bob 5 64 5", "Alice /tp Bob");
		assertEquals("world 5.0 64.0 5.0", at("Alice"));
		run("move Alice 20 64 20");
		assertHas(run("Alice /tphere Bob"), "[Bob] [BasicsPlus] You have been teleported to Alice!");
		assertEquals("world 20.0 64.0 20.0", at("Bob"));
	}

	@Test
	void tpallBringsEveryone() {
		admins("Alice", "Bob", "Carol");
		run("move Alice 7 64 7", "Alice /tpall");
		assertEquals("world 7.0 64.0 7.0", at("Bob"));
		assertEquals("world 7.0 64.0 7.0", at("Carol"));
	}

	@Test
	void topStandsOnTheHighestBlock() {
		admins("Alice");
		// Ground is at 64, so top lands at 65, and x and z are floored: 3.5 becomes 3 and -2.5
		// becomes -3.
		run("move Alice 3.5 20 -2.5", "Alice /top");
		assertEquals("world 3.0 65.0 -3.0", at("Alice"));
	}

	@Test
	void backGoesToTheLastDeathPlaceOnly() {
		admins("Alice");
		// Without a death /back does nothing, leaving Alice where she moved.
		run("move Alice 10 64 10", "Alice /back");
		assertEquals("world 10.0 64.0 10.0", at("Alice"));
		run("Alice /suicide");
		assertEquals("world 0.0 65.0 0.0", at("Alice"));
		// After the suicide, back returns to the place of death, not to the respawn point.
		run("Alice /back");
		assertEquals("world 10.0 64.0 10.0", at("Alice"));
	}

	@Test
	void tpaAcceptedTakesTheAskerToTheTarget() {
		admins("Alice", "Bob");
		run("move Bob 5 64 5");
		assertHas(run("Alice /tpa Bob"), "[Bob] [Teleport] Alice has requested to teleport to you!");
		// Accepting a tpa moves the asker to the target.
		assertHas(run("Bob /tpaccept"), "[Alice] [Teleport] You have been teleported to Bob!");
		assertEquals("world 5.0 64.0 5.0", at("Alice"));
	}

	@Test
	void tpahereAcceptedTakesTheTargetToTheAsker() {
		admins("Alice", "Bob");
		run("move Alice 5 64 5");
		assertHas(run("Alice /tpahere Bob"), "[Bob] [Teleport] Alice has requested you to teleport to them!");
		// Accepting a tpahere moves the target to the asker.
		assertHas(run("Bob /tpaccept"), "[Alice] [Teleport] You have teleported Bob to you!");
		assertEquals("world 5.0 64.0 5.0", at("Bob"));
	}

	@Test
	void tpdenyEndsEitherRequest() {
		admins("Alice", "Bob");
		run("move Bob 5 64 5");
		assertHas(run("Alice /tpa Bob", "Bob /tpdeny"), "[Alice] [Teleport] Your request has been denied!");
		// A denied tpahere can't be accepted afterwards, so neither player moves.
		assertHas(run("Alice /tpahere Bob", "Bob /tpdeny", "Bob /tpaccept"), "You have denied that tpahere request!");
		assertEquals("world 0.0 65.0 0.0", at("Alice"));
		assertEquals("world 5.0 64.0 5.0", at("Bob"));
	}
}
