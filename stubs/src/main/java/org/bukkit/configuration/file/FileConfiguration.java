/* Stand-in for the Bukkit API's file configuration: the YAML work is handed to the served package
 * org.bspfsystems:yamlconfiguration. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

public class FileConfiguration {
	final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

	FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
		this.yaml = yaml;
	}

	public Options options() {
		return new Options();
	}

	public Object get(String path, Object def) {
		return yaml.get(path, def);
	}

	public String getString(String path) {
		return yaml.getString(path);
	}

	public List<String> getStringList(String path) {
		return yaml.getStringList(path);
	}

	public boolean getBoolean(String path) {
		return yaml.getBoolean(path);
	}

	public double getDouble(String path) {
		return yaml.getDouble(path);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return yaml.getConfigurationSection(path);
	}

	public void set(String path, Object value) {
		yaml.set(path, value);
	}

	/**
	 * Takes only a FileConfiguration here, while Bukkit's setDefaults accepts any Configuration.
	 */
	public void setDefaults(FileConfiguration defaults) {
		yaml.setDefaults(defaults.yaml);
	}

	public void save(File file) throws IOException {
		yaml.save(file);
	}

	public class Options {
		public Options copyDefaults(boolean value) {
			yaml.getOptions().setCopyDefaults(value);
			return this;
		}
	}
}
