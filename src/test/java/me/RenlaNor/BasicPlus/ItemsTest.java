/*
 * Checks the item commands: hats chosen by numeric id, repairing one held item or a whole
 * inventory with its armour, kits with per-kit permissions, clearing inventories and opening ender
 * chests and other players' inventories. Items are given and listed through console lines.
 */
package me.RenlaNor.BasicPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ItemsTest extends PluginTest {
	@Test
	void hatWearsAnItemById() {
		admins("Alice");
		// Id 310 is a diamond helmet in the material table the tests use.
		assertHas(run("Alice /hat 310", "show Alice"), "You have set your hat to item id: 310!", "DIAMOND_HELMET x1");
		// A missing id and a non-numeric id both get the usage line.
		assertHas(run("Alice /hat"), "[Alice] [BasicsPlus] Usage /hat <item id>!");
		assertHas(run("Alice /hat gold"), "[Alice] [BasicsPlus] Usage /hat <item id>!");
	}

	@Test
	void fixRepairsOnlyARepairableItemInHand() {
		admins("Alice", "Bob");
		// The sword given damaged comes back at damage 0, while bread, id 297, is refused as not
		// repairable.
		assertHas(run("give Alice 276 1 100", "Alice /fix", "show Alice"), "This item has been fixed!", "[0] DIAMOND_SWORD x1 damage 0");
		assertHas(run("give Bob 297 3", "Bob /fix"), "[Bob] [Repair] This item can't be fixed!");
	}

	@Test
	void fixallRepairsTheInventoryAndArmourAndFillsTheWearer() {
		admins("Alice");
		run("give Alice 297 2", "give Alice 276 1 100", "Alice /hat 306");
		// Damages the worn helmet directly, so fixall must reach the armour slots as well as the
		// inventory.
		player("Alice").getInventory().getHelmet().setDurability((short) 30);
		assertHas(run("Alice /fixall", "show Alice"), "Your inventory has been fixed!",
				"null, IRON_HELMET x1 damage 0]", "[1] DIAMOND_SWORD x1 damage 0");
		ItemStack helmet = player("Alice").getInventory().getHelmet();
		// The plug-in's helmet lookup with a null argument must give back the very object the
		// player wears.
		assertSame(helmet, ((Core) Core.plugin).helmet(null));
	}

	@Test
	void kitsListsTheKitsAndKitGivesOne() {
		admins("Alice");
		assertHas(run("Alice /kits", "Alice /kit"), "[Alice] Kits starter warrior", "Use /kits to view the valid kits!");
		assertHas(run("Alice /kit starter", "show Alice"), "You have recieved the starter kit!",
				"[0] STONE_SWORD x1 damage 0 [1] BREAD x5 damage 0");
		// Kim is not an operator and holds only the kit command permission and the starter kit's
		// own permission.
		Player kim = new Player("Kim", server.getWorld("world").getSpawnLocation()) {
			public boolean hasPermission(String permission) {
				return permission.equals("BP.Kit") || permission.equals("BasicsPlus.Kit.starter");
			}
		};
		kim.join();
		server.dispatchCommand(kim, "kit starter");
		// The warrior kit lacks its permission and adds nothing, so the inventory holds only the
		// starter items.
		server.dispatchCommand(kim, "kit warrior");
		assertEquals("Kim's inventory: [0] STONE_SWORD x1 damage 0 [1] BREAD x5 damage 0", kim.getInventory().toString());
	}

	@Test
	void ciClearsTheInventoryOfSelfAndOthers() {
		admins("Alice", "Bob");
		// After /ci the inventory listing ends right after its heading.
		assertHas(run("give Alice 276", "Alice /ci", "show Alice"), "Alice's inventory:\n");
		assertHas(run("give Bob 276", "Alice /ci Bob", "show Bob"), "[Bob] [BasicsPlus] Your inventory has been cleared!", "Bob's inventory:\n");
	}

	@Test
	void enderchestOpensTheOwnOrAnothersEnderChest() {
		admins("Alice", "Bob");
		assertHas(run("Alice /enderchest", "show Alice"), "open inventory: Alice's ender chest");
		assertHas(run("Alice /enderchest Bob", "show Alice"), "You are now viewing Bob's enderchest!", "open inventory: Bob's ender chest");
		// A name that is not online gets the offline answer.
		assertHas(run("Alice /enderchest Nobody"), "[Alice] [BasicsPlus] That player is offline!");
	}

	@Test
	void invseeOpensAnotherPlayersInventory() {
		admins("Alice", "Bob");
		assertHas(run("Alice /invsee Bob", "show Alice"), "You can now see Bob's inventory!", "open inventory: Bob's inventory");
		// An unknown name and the sender's own name are both refused.
		assertHas(run("Alice /invsee Nobody", "Alice /invsee Alice"), "That player has never played here!", "You can't see your inventory!");
		// After Bob quits, invsee on him must not throw, which the server would report as an
		// internal error.
		assertLacks(run("quit Bob", "Alice /invsee Bob"), "internal error");
	}
}
