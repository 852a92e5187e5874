/* Stand-in for the Bukkit API's command: a command that plugin.yml declares, under its plugin.yml name. */
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
