/*
 * Checks commands that change the state of the sender or another player: health, food and fire,
 * god mode, death and respawn, game mode, flight and world time. Values are read back through show
 * lines or set directly on the player objects.
 */
package me.RenlaNor.BasicPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlayerStateTest extends PluginTest {
	@Test
	void healRestoresHealthFoodAndFireOfSelfAndOthers() {
		admins("Alice", "Bob");
		player("Alice").setFireTicks(100);
		// A player starts with 20 health, so damage 5 leaves 15.
		assertHas(run("damage Alice 5", "show Alice"), "health 15.0");
		// Heal brings health and food back to 20 and puts out the fire set before.
		assertHas(run("Alice /heal", "show Alice"), "You have been healed!", "health 20.0, food 20, fire 0");
		player("Bob").setFoodLevel(3);
		assertHas(run("damage Bob 5", "Alice /heal Bob", "show Bob"), "[Bob] [BasicsPlus] You have been healed by Alice!", "health 20.0, food 20");
	}

	@Test
	void feedFillsTheFoodOfSelfAndOthers() {
		admins("Alice", "Bob");
		player("Alice").setFoodLevel(3);
		player("Bob").setFoodLevel(3);
		assertHas(run("Alice /feed", "show Alice"), "You have been fed!", "food 20");
		assertHas(run("Alice /feed Bob", "show Bob"), "[Bob] [BasicsPlus] You have been fed by Alice!", "food 20");
	}

	@Test
	void godCancelsDamageUntilTurnedOff() {
		admins("Alice");
		// With god mode on the damage leaves health at 20; turned off, the same 5 points bring it
		// to 15.
		assertHas(run("Alice /god", "damage Alice 5", "show Alice"), "You are now in god mode!", "health 20.0");
		assertHas(run("Alice /god", "damage Alice 5", "show Alice"), "You are no longer in god mode!", "health 15.0");
	}

	@Test
	void suicideAndKillEndInARespawn() {
		admins("Alice", "Bob");
		run("move Alice 5 64 5", "move Bob 5 64 5");
		assertHas(run("Alice /suicide"), "[broadcast] Alice took the easy way out!");
		// Death sends the player back to the spawn at 0 65 0, one above the ground at 64.
		assertEquals("world 0.0 65.0 0.0", at("Alice"));
		// Kill broadcasts the murder and tells the victim who killed them.
		assertHas(run("Alice /kill Bob"), "[broadcast] Bob was murdered!", "[Bob] You were murdered by Alice!");
		assertEquals("world 0.0 65.0 0.0", at("Bob"));
	}

	@Test
	void gmcAndGmsSetTheGameModeOfSelfAndOthers() {
		admins("Alice", "Bob");
		assertHas(run("Alice /gmc", "show Alice"), "gamemode is now: Creative", "CREATIVE");
		assertHas(run("Alice /gms", "show Alice"), "SURVIVAL");
		assertHas(run("Alice /gmc Bob", "show Bob"), "[Bob] [BasicsPlus] Alice has put you in Creative!", "CREATIVE");
		assertHas(run("Alice /gms Bob", "show Bob"), "SURVIVAL");
	}

	@Test
	void flyTogglesFlightOfSelfAndOthers() {
		admins("Alice", "Bob");
		assertHas(run("Alice /fly", "show Alice"), "You can fly free!", "may fly true");
		assertHas(run("Alice /fly", "show Alice"), "You can't fly free anymore!", "may fly false");
		assertHas(run("Alice /fly Bob", "show Bob"), "[Bob] [BasicsPlus] You can fly free!", "may fly true");
	}

	@Test
	void dayAndNightSetTheWorldTime() {
		admins("Alice");
		// Night sets time 13000 and day 1000, and both leave the storm off.
		assertHas(run("Alice /night", "show Alice"), "Time has been set to night!", "time 13000, storm false");
		assertHas(run("Alice /day", "show Alice"), "Time has been set to day!", "time 1000, storm false");
	}
}
