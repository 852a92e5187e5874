/*
 * Checks the commands and events that show server information: the rules, both MOTDs, join and
 * quit notices and the reply to a server-list ping.
 */
package me.RenlaNor.BasicPlus;

import org.junit.jupiter.api.Test;

class InfoTest extends PluginTest {
	@Test
	void rulesListsTheConfiguredRules() {
		admins("Alice");
		assertHas(run("Alice /rules"), "[Rules]", "[Alice] 1. Be respectful to everyone.", "[Alice] 3. No spamming or advertising.");
	}

	@Test
	void motdShowsBothMotds() {
		admins("Alice");
		assertHas(run("Alice /motd"), "[Alice] Welcome to the server, Alice!", "[Alice] A BasicsPlus server - come and play!");
	}

	@Test
	void joinsAndQuitsTellEveryoneAndShowTheMotd() {
		run("join Bob");
		// The first join of a name shows the welcome text and a first-time notice; the rejoin
		// after the quit shows the rules hint and the plain notice.
		assertHas(run("join Alice"), "[Alice] Welcome to the server, Alice!", "[Bob] Alice has joined the server for the first time!");
		assertHas(run("quit Alice"), "[Bob] Alice has left the server.");
		assertHas(run("join Alice"), "[Alice] Type /rules to read the rules.", "[Bob] Alice has joined the server.");
	}

	@Test
	void pingAnswersWithTheServerListMotd() {
		// The ping needs no player, and its reply is the configured MOTD rather than the server's
		// default.
		assertHas(run("ping"), "[ping] A BasicsPlus server - come and play!");
	}
}
