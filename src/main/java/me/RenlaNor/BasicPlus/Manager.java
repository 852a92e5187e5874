/*
 * Holds one shared map from a player to the players they ignore; getIgnore returns the map itself,
 * so callers change it directly.
 */
package me.RenlaNor.BasicPlus;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;

public class Manager {
	  private static Manager instance = new Manager();
	  private HashMap<Player, ArrayList<Player>> ignore = new HashMap<Player, ArrayList<Player>>();
	  
	  public static Manager getInstance(){
		  return instance;
	  }
	  
	  public HashMap<Player, ArrayList<Player>> getIgnore(){
		  return ignore;
	  }
}
