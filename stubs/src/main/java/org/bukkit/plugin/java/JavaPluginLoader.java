/* Stand-in for the server's plug-in loader: reads plugin.yml (name, main, commands) from a plug-in's jar or classes
 * folder and creates its main class, with the data folder plugins/<name>/. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPluginLoader {
	@SuppressWarnings("unchecked")
	public static JavaPlugin loadPlugin(File file, File pluginsFolder) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPluginLoader.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet())
			plugin.commands.put(name.toLowerCase(), new Command(name));
		return plugin;
	}
}
