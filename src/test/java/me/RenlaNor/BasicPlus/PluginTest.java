package me.RenlaNor.BasicPlus;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/** Starts the stand-in server in a fresh folder with the plug-in loaded from its plugin.yml, as the console does. */
abstract class PluginTest {
	@TempDir
	File folder;
	Server server;
	private Console console;
	private ByteArrayOutputStream out;

	@BeforeEach
	void start() throws Exception {
		out = new ByteArrayOutputStream();
		server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		server.load(new File("target/classes"));
		console = new Console(server);
	}

	/** Types console lines; returns what they printed. */
	String run(String... lines) {
		int from = out.size();
		for (String line : lines)
			console.exec(line);
		return new String(out.toByteArray(), from, out.size() - from, StandardCharsets.UTF_8);
	}

	/** Joins players who are server operators. */
	void admins(String... names) {
		for (String name : names)
			run("join " + name, "op " + name);
	}

	Player player(String name) {
		return server.player(name);
	}

	String at(String name) {
		return player(name).getLocation().toString();
	}

	static void assertHas(String output, String... texts) {
		for (String text : texts)
			assertTrue(output.contains(text), "no \"" + text + "\" in:\n" + output);
	}

	static void assertLacks(String output, String text) {
		assertFalse(output.contains(text), "\"" + text + "\" in:\n" + output);
	}
}
