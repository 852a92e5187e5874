/*
 * Keeps one shared YAML store in data.yml inside the plug-in's data folder. setup must run first:
 * it creates the folder and an empty file if either is missing, then loads the file into the
 * configuration that getData, saveData and reloadData use. A failure to create or save the file is
 * only logged as severe.
 */
package me.RenlaNor.BasicPlus;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigManager {
	  private static ConfigManager instance = new ConfigManager();
	  FileConfiguration data;
	  File dfile;
	  
	  public static ConfigManager getInstance(){
		  return instance;
	  }
	  
	  public void setup(Plugin p){
		  if(!p.getDataFolder().exists()){
			  p.getDataFolder().mkdirs();
		  }
		  dfile = new File(p.getDataFolder(), "data.yml");
		  if(!dfile.exists()){
			  try {
				  dfile.createNewFile();
			  } catch (IOException e) {
				  Bukkit.getServer().getLogger().severe("Could not create data.yml!");
			  }
		  }
		  data = YamlConfiguration.loadConfiguration(dfile);
	  }
	  
	  public FileConfiguration getData(){
		  return data;
	  }
	  
	  public void saveData(){
		  try {
			  data.save(dfile);
		  } catch (IOException e) {
			  Bukkit.getServer().getLogger().severe("Could not save data.yml!");
		  }
	  }
	  
	  public void reloadData(){
		  // Replaces the whole configuration, so changes made through getData but not yet saved
		  // are lost.
		  data = YamlConfiguration.loadConfiguration(dfile);
	  }
}
