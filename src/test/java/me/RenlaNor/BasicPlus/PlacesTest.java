/*
 * Checks homes, warps and the spawn: setting them at a player's position, listing, removing and
 * teleporting to them, and keeping them across a server restart in the same folder.
 */
package me.RenlaNor.BasicPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlacesTest extends PluginTest {
	@Test
	void homeTakesThePlayerBackWhereTheHomeWasSet() {
		admins("Alice");
		// The home set as Base is found as base, so home names match regardless of case.
		run("move Alice 10 64 -5", "Alice /sethome Base", "move Alice 0 64 0");
		assertHas(run("Alice /home base"), "[Alice] [BasicsPlus] Teleported to home base!");
		assertEquals("world 10.0 64.0 -5.0", at("Alice"));
	}

	@Test
	void homesListsTheHomesAndDelhomeRemovesOne() {
		admins("Alice");
		// With no homes the list is empty, ending right after its heading.
		assertHas(run("Alice /homes"), "[Alice] Homes: \n");
		run("Alice /sethome base", "Alice /sethome mine");
		assertHas(run("Alice /homes"), "[Alice] Homes: base, mine");
		assertHas(run("Alice /delhome base", "Alice /homes"), "Removed home base!", "[Alice] Homes: mine");
	}

	@Test
	void warpTakesAnyoneToTheWarpAndDelwarpRemovesIt() {
		admins("Alice", "Bob");
		assertHas(run("Bob /warps"), "[Bob] Warps: \n");
		run("move Alice 5 64 5", "Alice /setwarp Shop");
		// The warp set as Shop is listed and found as shop.
		assertHas(run("Bob /warps", "Bob /warp shop"), "[Bob] Warps: shop", "[Bob] [BasicsPlus] Teleported to warp shop!");
		assertEquals("world 5.0 64.0 5.0", at("Bob"));
		assertHas(run("Alice /delwarp shop", "Bob /warp shop"), "Removed warp shop!", "[Bob] [BasicsPlus] That is not a valid warp!");
	}

	@Test
	void unknownHomesAndWarpsAreRefused() {
		admins("Alice");
		assertHas(run("Alice /home nowhere", "Alice /delhome nowhere", "Alice /delwarp nowhere"),
				"That is not a valid home!", "The home nowhere does not exist!", "The warp nowhere does not exist!");
		// A refused /home leaves Alice at the spawn.
		assertEquals("world 0.0 65.0 0.0", at("Alice"));
	}

	@Test
	void spawnGoesWhereSetspawnWasTyped() {
		admins("Alice");
		// Before any /setspawn, /spawn refuses.
		assertHas(run("Alice /spawn"), "Spawn has not been set yet!");
		run("move Alice 3 70 3", "Alice /setspawn", "move Alice 0 64 0");
		assertHas(run("Alice /spawn"), "[Alice] [BasicsPlus] You are now at spawn!");
		assertEquals("world 3.0 70.0 3.0", at("Alice"));
	}

	@Test
	void dataIsKeptAcrossARestartAndAReload() throws Exception {
		admins("Alice");
		run("move Alice 10 64 -5", "Alice /sethome base", "Alice /nick Ali", "Alice /nickoff");
		// stop runs the plug-in's onDisable, and start builds a new server in the same folder, so
		// only what was written to disk remains.
		server.stop();
		start();
		admins("Alice");
		// The home must still be listed after the restart and still work after /bpreload rereads
		// the data.
		assertHas(run("Alice /homes", "Alice /bpreload", "Alice /home base"), "[Alice] Homes: base", "has been reloaded!");
		assertEquals("world 10.0 64.0 -5.0", at("Alice"));
	}
}
