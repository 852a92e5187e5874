/*
 * Checks refusals: a player without permission can't change the time, and commands naming an
 * offline or unknown player answer without acting.
 */
package me.RenlaNor.BasicPlus;

import org.junit.jupiter.api.Test;

class RulesTest extends PluginTest {
	@Test
	void aPlayerWithoutThePermissionIsRefused() {
		run("join Bob");
		// Time 0 shows the world time was left unchanged.
		assertHas(run("Bob /day", "show Bob"), "[Bob] (!) You Can't Set The Time!", "time 0,");
	}

	@Test
	void anOfflineOrUnknownPlayerIsRefused() {
		admins("Alice");
		run("join Bob", "quit Bob");
		assertHas(run("Alice /tp Bob", "Alice /tpa Nobody", "Alice /msg Bob hi", "Alice /kill Nobody"),
				"That player is offline!", "That player is not online!", "That player is offline!", "Thats not a valid player!");
	}
}
