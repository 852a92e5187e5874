/*
 * Runs a server plugin that answers a long list of player and staff commands and reacts to chat,
 * join, quit, move, death, damage and server-list ping events. onEnable prepares the data file and
 * config and registers this same object as the event listener. After that, every command passes
 * through the single onCommand method, which tests the command name against each supported name in
 * turn. Commands and handlers share in-memory maps keyed by name, Player or UUID: a command
 * toggles an entry and a listener acts on it. Homes, warps, spawn and nicknames go to the data
 * file; texts and kits come from the config.
 */
package me.RenlaNor.BasicPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Acts as both the plugin entry point and its own Listener, so command branches and event handlers
 * read and write the same maps on one instance. In the name-keyed maps, key presence is what the
 * checks test. The values repeat the key, or record who granted the state, and /vanishlist prints
 * the values of vanishedPlayers.
 */
public class Core extends JavaPlugin implements Listener{
	  /**
	   * Pending /tpa requests. The key is the player being asked and the value is the requester
	   * who will be moved. A new request to the same target replaces the older one. An accepted or
	   * denied entry keeps its key with a null value, and later lookups treat that null as no
	   * request.
	   */
	  HashMap<Player, Player> tpa = new HashMap<Player, Player>();
	  /**
	   * Pending /tpahere requests. The key is the player asked to move and the value is the
	   * requester they would be moved to. Repeat requests replace older ones, and used entries
	   * become null, the same way as in tpa.
	   */
	  HashMap<Player, Player> tpahere = new HashMap<Player, Player>();
	  /**
	   * Ignore lists taken from the Manager singleton, so anything else holding that map sees the
	   * same lists. The key is the ignoring player and the value is the players whose chat they no
	   * longer receive. chatFormat reads it on every chat message.
	   */
	  HashMap<Player, ArrayList<Player>> ignore = Manager.getInstance()
	      .getIgnore();
	  public Map<String, String> bannedPlayers = new HashMap<String,String>();
	  /**
	   * Names of muted players. /mute fills it, /unmute empties it, and the Muted chat handler
	   * cancels these players' messages. It lives only in memory, so a restart clears every mute.
	   */
	  public Map<String, String> mutedPlayers = new HashMap<String,String>();
	  /**
	   * Players given flight through /fly, mapped to the name of whoever granted it. Whether a
	   * name is present decides if the next /fly for that player turns flight off or on.
	   */
	  public Map<String, String> flyPlayers = new HashMap<String,String>();
	  /**
	   * Names toggled by /freeze. The move handler keeps these players in place, and the quit
	   * handler warns staff when one of them leaves.
	   */
	  public Map<String, String> frozenPlayers = new HashMap<String,String>();
	  /**
	   * Names toggled by /vanish. /vanishlist prints the values, and the join and quit handlers
	   * use key presence for staff notices. No shown handler removes an entry when the player
	   * quits.
	   */
	  public Map<String, String> vanishedPlayers = new HashMap<String,String>();
	  /**
	   * Names set by /afk. An entry is removed by a second /afk or by the first move event the
	   * player fires, and both paths broadcast the change.
	   */
	  public Map<String, String> afkPlayers = new HashMap<String,String>();
	  /**
	   * Names in god mode. onPlayerGodDmg cancels every damage event aimed at these players.
	   */
	  public Map<String, String> godPlayers = new HashMap<String,String>();
	  /**
	   * Last death position per player, written by onPlayerDeath and read by /back. A later death
	   * overwrites the earlier position.
	   */
	  HashMap<Player, Location> deathLocations = new HashMap<Player, Location>();
	  /**
	   * Reply slots for /r. The key is the UUID of the player who last received a private message
	   * and the value is the UUID of the sender, so the receiver can answer without typing a name.
	   */
	  HashMap<UUID, UUID> lastmsg = new HashMap<>(); 
	  /**
	   * Scratch holder for the item id parsed by /hat, used between parsing and building the
	   * helmet stack.
	   */
	  public int id;
	  /**
	   * Shared ConfigManager that owns the data file for homes, warps, spawn and nicknames.
	   * onEnable calls setup on it before any command reads it or saves it.
	   */
	  ConfigManager settings = ConfigManager.getInstance();
	  /**
	   * Global chat mute flag. /globalmute flips it and playerchat reads it. Because it is static,
	   * every instance of this class sees the same value.
	   */
	  private static boolean gmute = false;
	  /**
	   * Static handle to the plugin instance, assigned in onEnable.
	   */
	  static Plugin plugin;
	  /**
	   * Player most recently handled by /fixall. The armour accessor methods below read their
	   * result from this player.
	   */
	  Player pl;
		    /**
		     * Called when the server enables the plugin. It sets up storage, loads config defaults
		     * and registers the event handlers, in that order.
		     */
		    public void onEnable(){
		    	// A failure during data-file setup is only printed, so enabling carries on with
		    	// whatever state setup left behind.
		    	try {
					settings.setup(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
		      // copyDefaults merges the bundled default values into the loaded config.
		      // saveDefaultConfig writes the bundled config file to the plugin folder only when no
		      // file exists there yet.
		      this.getConfig().options().copyDefaults(true);
		      saveDefaultConfig();
		      // Stored before the listener is registered, so the static handle is set by the time
		      // any event arrives.
		      plugin = this;
		      frozenPlayers.clear();
		      // Registers this object's @EventHandler methods. Without this call none of the mute,
		      // ignore, freeze, god, AFK, death or join and quit handlers would ever run.
		      Bukkit.getPluginManager().registerEvents(this, this);
		      Bukkit.getServer().getLogger().info("BasicsPlus Has Been Enabled!");
		   }
		    
		 /**
		  * Decides repairability by substring tests on a material name, so a name passes when it
		  * contains any listed fragment anywhere. DIAMOND_SWORD passes through SWORD, and
		  * IRON_PICKAXE matches both AXE and PICKAXE. Callers pass the value of Material.name().
		  */
		 private boolean isRepairable(String itemType)
		{
			if (itemType.contains("HELMET") || itemType.contains("CHESTPLATE") || itemType.contains("LEGGINGS") || itemType.contains("BOOTS") 
			|| itemType.contains("AXE") || itemType.contains("SWORD") || itemType.contains("HOE") || itemType.contains("PICKAXE")
			|| itemType.contains("SPADE") || itemType.contains("CARROT_STICK") || itemType.contains("FLINT_AND_STEEL") 
			|| itemType.contains("SHEARS") || itemType.contains("BOW") || itemType.contains("FISHING_ROD"))
				return true;
			return false;
		}

		/**
		 * Repairs a single stack by setting its damage back to zero when its material passes
		 * isRepairable. Any exception is swallowed, so a null armour slot handed in from a loop is
		 * simply skipped.
		 */
		private void repair(ItemStack i)
		{
			try {
				if (this.isRepairable(i.getType().name()))
					i.setDurability((short) 0);
			} catch (Exception e) {
			}
		}

		/**
		 * Resets durability for inventory slots 0 through 36 inclusive, which is 37 slots in all.
		 * Each slot is checked against isRepairable first.
		 */
		public void repair(Player p)
		{
			for (int i = 0; i <= 36; i++)
				try {
					// An empty slot can come back as null, which makes w.getType() throw. The
					// empty catch turns that into skipping the slot, so the loop still reaches
					// every later slot.
					ItemStack w = p.getInventory().getItem(i);
					if (this.isRepairable(w.getType().name()))
						p.getInventory().getItem(i).setDurability((short) 0);
				} catch (Exception e) {
				}
		}
		
		/**
		 * Returns the helmet of the player stored in pl and ignores its argument. It and the three
		 * methods below depend on /fixall having set pl first.
		 */
		public ItemStack helmet(ItemStack it){
			return pl.getInventory().getHelmet();
			
		}
		
		public ItemStack chestplate(ItemStack it){
			return pl.getInventory().getChestplate();
			
		}
		
		public ItemStack leggings(ItemStack it){
			return pl.getInventory().getLeggings();	
		}
		
		public ItemStack boots(ItemStack it){
			return pl.getInventory().getBoots();	
		}
		
		  
		    /**
		     * Single dispatcher for every command. Each block below compares cmd.getName()
		     * ignoring case, then either returns true after replying or falls out of its block.
		     * When it falls out, the remaining name tests fail and control reaches the final
		     * return false. The registered command name is compared rather than the typed label,
		     * so any alias of a command reaches the same block.
		     */
		    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
		    {
		    	if(cmd.getName().equalsIgnoreCase("enderchest")){
		    		Player s = (Player) sender;
		    		if(!sender.hasPermission("BP.EnderChest")){
		    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Use Your EnderChest&8!"));
		    			return true;
		    		}
		    		// With no argument the sender opens their own ender chest. With exactly one
		    		// argument a second permission is needed to open another player's chest. Two
		    		// or more arguments match neither branch, so nothing opens.
		    		if(args.length == 0){
		    			s.openInventory(s.getEnderChest());
		    		}else if(args.length == 1){
		    			if(!sender.hasPermission("BP.EnderChestOthers")){
			    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't View Others EnderChest&8!"));
			    			return true;
			    		}
		    			// getPlayer finds only online players, so the ender chest of an offline
		    			// player cannot be opened here.
		    			Player target = Bukkit.getPlayer(args[0]);
		    			if (target == null){
		    				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 That player is offline!"));
		    				return true;
		    			}
		    			// Opens the target's own ender-chest inventory, so anything the viewer
		    			// moves changes the target's storage.
		    			s.openInventory(target.getEnderChest());
		    			s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7You are now viewing &9&l" + target.getName() + "&7's enderchest&8!"));
		    			return true;
		    		}
	    		}
		        if (cmd.getName().equalsIgnoreCase("hat"))
		        {
		            if (!sender.hasPermission("BP.Hat"))
		            {
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Use Hats&8!"));
		              return true;
		            }
		            Player s = (Player)sender;
		            // The pattern accepts one to nine digits, which keeps Integer.parseInt in
		            // range. The largest value it can accept, 999999999, is below 2147483647,
		            // while a ten-digit input is rejected before parsing. Any arguments after the
		            // first are ignored.
		            if (args.length == 0 || !args[0].matches("\\d{1,9}"))
		            {
		              s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Usage /hat <item id>&8!"));
		              return true;
		            }
		            this.id = Integer.parseInt(args[0]);
		            // Builds a one-item stack from the numeric id and puts it in the helmet slot,
		            // replacing whatever was worn there.
		            s.getInventory().setHelmet(new ItemStack(this.id));
		            s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have set your hat to item id: " + args[0] + "&8!"));
		        }
		        // Stores the sender's position under players.<sender name>.info.homes.<home name
		        // in lower case>. So /sethome Base and /sethome base write the same entry, and a
		        // repeat overwrites it. Only the world name and x, y and z are kept, not the
		        // facing direction.
		        if (cmd.getName().equalsIgnoreCase("sethome"))
		        {
		            if (!sender.hasPermission("BP.SetHomes"))
		            {
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Set A Home&8!"));
		              return true;
		            }
		            if (args.length == 0)
		            {
		            	Player ws = (Player)sender;
		              ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7Give your home a name&8!"));
		              return true;
		            }
		            Player ws = (Player)sender;
		            settings.getData().set("players." + sender.getName() + ".info.homes." + args[0].toLowerCase() + ".world", ws.getLocation().getWorld().getName());
		            settings.getData().set("players." + sender.getName() + ".info.homes." + args[0].toLowerCase() + ".x", ws.getLocation().getX());
		            settings.getData().set("players." + sender.getName() + ".info.homes." + args[0].toLowerCase() + ".y", ws.getLocation().getY());
		            settings.getData().set("players." + sender.getName() + ".info.homes." + args[0].toLowerCase() + ".z", ws.getLocation().getZ());
		            // Writes the data file right away, so the new home survives a restart.
		            settings.saveData();
		            ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7The home " + args[0] + " has been set&8!"));
		        }
		        if (cmd.getName().equalsIgnoreCase("home"))
		        {
		          // With no argument, once the permission test passes, the player is pointed to
		          // /homes instead of being teleported.
		          if (args.length == 0)
		          {
		            if (!sender.hasPermission("BP.Home"))
		            {
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Teleport Home&8!"));
		              return true;
		            }
		            Player ws = (Player)sender;
		            ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7Use /homes to view your valid homes&8!"));
		            return true; 
		          }
		          // A missing section means no home of that lower-cased name exists. This check
		          // runs before the permission test, so an unknown name is reported even to a
		          // player without BP.Home.
		          if (settings.getData().getConfigurationSection("players." + sender.getName() + ".info.homes." + args[0].toLowerCase()) == null)
		          {
		        	Player ws = (Player)sender;
		            ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7That is not a valid home&8!&7 Use /homes to view your valid homes&8!"));
		            return true;
		          }
		          if (!sender.hasPermission("BP.Home"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Teleport Home&8!"));
		            return true;
		          }
		          Player ws = (Player)sender;
		          // Rebuilds the location from the stored world name and coordinates. Bukkit's
		          // getWorld returns null when no loaded world has that name. The four-argument
		          // Location leaves yaw and pitch at zero, so the player arrives facing the
		          // default direction.
		          World w = Bukkit.getServer().getWorld(settings.getData().getString("players." + sender.getName() + ".info.homes." + args[0].toLowerCase() + ".world"));
		          double x = settings.getData().getDouble("players." + sender.getName() + ".info.homes." + args[0].toLowerCase() + ".x");
		          double y = settings.getData().getDouble("players." + sender.getName() + ".info.homes." + args[0].toLowerCase() + ".y");
		          double z = settings.getData().getDouble("players." + sender.getName() + ".info.homes." + args[0].toLowerCase() + ".z");
		          ws.teleport(new Location(w, x, y, z));
		          ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7Teleported to home " + args[0] + "&8!"));
		        }
		        if (cmd.getName().equalsIgnoreCase("delhome"))
		        {
		          if (args.length == 0)
		          {
		            if (!sender.hasPermission("BP.DeleteHomes"))
		            {
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Delete A Home&8!"));
		              return true;
		            }
		            Player ws = (Player)sender;
		            ws.sendMessage(ChatColor.RED + "Please specify a name!");
		            return true;
		          }
		          // The existence check comes before the BP.DeleteHomes test, as it does for
		          // /home.
		          if (settings.getData().getConfigurationSection("players." + sender.getName() + ".info.homes." + args[0].toLowerCase()) == null)
		          {
		            Player ws = (Player)sender;
		            ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7The home " + args[0] + " does not exist&8!"));
		            return true;
		          }
		          if (!sender.hasPermission("BP.DeleteHomes"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Delete A Home&8!"));
		            return true;
		          }
		          Player ws = (Player)sender;
		          // Setting the path to null deletes the whole home section, with its world and
		          // coordinates, in one step. The save that follows makes the deletion permanent.
		          settings.getData().set("players." + sender.getName() + ".info.homes." + args[0].toLowerCase(), null);
		          settings.saveData();
		          ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7Removed home " + args[0] + "&8!"));
		        }
		        if (cmd.getName().equalsIgnoreCase("homes"))
		        {
		          if (!sender.hasPermission("BP.ListHomes"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't View Your Homes&8!"));
		            return true;
		          }
		          // A player with no homes section gets an empty list line instead of an error.
		          if (settings.getData().getConfigurationSection("players." + sender.getName() + ".info.homes.") == null)
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lHomes&8:&7 "));
		            return true;
		          }
		          // getKeys(false) returns only the home names directly under the section. Its
		          // text form looks like [base, mine], and stripping the brackets leaves base,
		          // mine. The replacement runs on the colour-translated text, so a bracket inside
		          // a home name would be removed as well.
		          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lHomes&8:&7 " + settings.getData().getConfigurationSection("players." + sender.getName() + ".info.homes.").getKeys(false)).replace("[", "").replace("]", ""));
		        }
		        // Teleports every online player, the sender included, to the sender's current
		        // location. It then confirms to the sender and broadcasts the event to the server.
		        if (cmd.getName().equalsIgnoreCase("tpall")){
		        	if(!sender.hasPermission("BP.TpAll")){
			              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Teleport The Server To You!"));
			              return true;
			        }
		        	Player s =(Player) sender;
		        	// The target location is read from the sender for each player, so all players
		        	// land on the same spot.
		        	for(Player player : this.getServer().getOnlinePlayers()){
		        		player.teleport(s.getLocation());
		        	}
		        	s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have teleported the server to you&8!"));
		        	Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&9&l" + sender.getName() + "&7 has teleported the serevr to them&8!"));
		        }
		        // Presence in godPlayers is the toggle. A second /god removes the entry, and
		        // damage applies again from the next hit.
		        if (cmd.getName().equalsIgnoreCase("god")){
		        	if(!sender.hasPermission("BP.God")){
			              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Become A God!"));
			              return true;
		        	} if(godPlayers.containsKey(sender.getName())){
		        		godPlayers.remove(sender.getName());
		        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7You are no longer in god mode&8!!"));
		        	}else{
		        		godPlayers.put(sender.getName(), sender.getName());
		        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7You are now in god mode&8!"));
		        	}
		        	
		        }
		        // Teleports the sender to the position recorded at their last death. With no
		        // recorded death the block does nothing and sends no reply.
		        if (cmd.getName().equalsIgnoreCase("back")){
		        	if(!sender.hasPermission("BP.Back")){
			              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Go Back!"));
			              return true;
		        	}
		        	Player s =(Player) sender;
		        	if(deathLocations.containsKey(s)){
		        		s.teleport(deathLocations.get(s));
		        	}
		        }
		        // Finds the highest block in the sender's column and teleports the player one
		        // block above it, so they stand on top of it rather than inside it. The block
		        // location has whole-number coordinates, so the player's facing direction is not
		        // carried over.
		        if (cmd.getName().equalsIgnoreCase("top")){
		        	if(!sender.hasPermission("BP.Top")){
			              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Go To The Top Of Things!"));
			              return true;
		        	}
		        	Player s =(Player) sender;
		        	s.teleport(s.getWorld().getHighestBlockAt(s.getLocation()).getLocation().add(0, 1, 0));
		        }
		        // Toggles AFK and announces the change to everyone. afkMove also clears it as soon
		        // as the player moves.
		        if (cmd.getName().equalsIgnoreCase("afk")){
		        	if(!sender.hasPermission("BP.Afk")){
			              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Go AFK!"));
			              return true;
		        	} if(afkPlayers.containsKey(sender.getName())){
		        		afkPlayers.remove(sender.getName());
		        		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&7" + sender.getName() + " is no longer afk&8!"));
		        	}else{
		        		afkPlayers.put(sender.getName(), sender.getName());
		        		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&7" + sender.getName() + " is now afk&8!"));
		        	}
		        }
		        //Tpa
		    	Player tpar = sender instanceof Player ? (Player) sender : null;
		        // Records a request from the sender to travel to the target. For example, if A
		        // runs /tpa B the map gets B -> A, and B's /tpaccept then teleports A to B.
		        if (cmd.getName().equalsIgnoreCase("tpa"))
			    {
			      if (!sender.hasPermission("BP.Tpa"))
			      {
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Tpa To People!"));
			        return true;
			      }
			      if (args.length == 0)
			      {
			        tpar.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 Usage /tpa <player>&8!"));
			        return true;
			      }
			      // Only a single argument is acted on. Two or more arguments get no reply and end
			      // at the final return false.
			      if (args.length == 1)
			      {
			        Player target = Bukkit.getPlayer(args[0]);
			        if (target == null) {
			          tpar.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 That player is not online&8!"));
			          return true;
			        }
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 You have requested to teleport to " + target.getName() + "&8!"));
			        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 " + sender.getName() + " has requested to teleport to you&8!"));
			        // The map is keyed by target, so a second requester to the same target
			        // replaces the first, and only the latest request can be accepted.
			        this.tpa.put(target, tpar);
			      }
			    }
			    else if (cmd.getName().equalsIgnoreCase("tpaccept"))
			    {
			
			      // This branch and the later /tpaccept branch sit in separate if-chains. One
			      // /tpaccept therefore handles both a pending /tpa and a pending /tpahere for the
			      // sender, unless this permission test returns early.
			      if (!sender.hasPermission("BP.Tpaccept"))
			      {
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Use Accept A Teleportation!"));
			        return true;
			      }
			      
			      Player tpee = (Player)sender;
			      // Looks for a request that names the sender as target. If there is none, or the
			      // request was already used, the branch sends no reply.
			      if (this.tpa.get(sender) != null)
			      {
				    // The requester is moved, not the sender, and they go to the sender's position
				    // at this moment.
				    this.tpa.get(sender).teleport(tpee);
			        this.tpa.get(sender).sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 You have been teleported to " + sender.getName() + "&8!"));
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 " + this.tpa.get(sender).getName() + " has been teleported to you&8!"));
			        // Marks the request as used by storing null under the sender instead of
			        // removing the key. The get-and-test above treats null the same as an absent
			        // entry.
			        this.tpa.put(tpar, null);
			      }
			    }
			    else if (cmd.getName().equalsIgnoreCase("tpdeny"))
			    {
			      // Like accepting, denying runs for both maps: through this branch and through
			      // its matching branch after /tpahere.
			      if (!sender.hasPermission("BP.Tpadeny"))
			      {
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Deny A Teleportation!"));
			        return true;
			      }
			      // The requester is told about the denial first, because the null stored
			      // afterwards would make the requester unreachable through the map.
			      if (this.tpa.get(sender) != null)
			      {
				    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 You have denied that tpa request&8!"));
			        this.tpa.get(sender).sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 Your request has been denied&8!"));
			        Player source = (Player)sender;
			        this.tpa.put(source, null);
			      }
			    }
		        // Records the opposite kind of request, asking the target to come to the sender.
		        // If A runs /tpahere B the map gets B -> A, and B's /tpaccept then moves B to A.
		        if (cmd.getName().equalsIgnoreCase("tpahere"))
			    {
			      if (!sender.hasPermission("BP.TpaHere"))
			      {
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Tpa People To You!"));
			        return true;
			      }
			      if (args.length == 0)
			      {
			        tpar.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 Usage /tpahere <player>&8!"));
			        return true;
			      }
			      if (args.length == 1)
			      {
			        Player target = Bukkit.getPlayer(args[0]);
			        if (target == null) {
			          tpar.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 That player is not online&8!"));
			          return true;
			        }
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 You have requested " + target.getName() + " to teleport to you&8!"));
			        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 " + sender.getName() + " has requested you to teleport to them&8!"));
			        // As with /tpa, the target is the key, so a newer /tpahere to the same player
			        // replaces the older one.
			        this.tpahere.put(target, tpar);
			      }
			    }
			    else if (cmd.getName().equalsIgnoreCase("tpaccept"))
			    {
			      // Reached for /tpaccept after the first accept branch has already run, because
			      // the two branches belong to different if-chains.
			      if (!sender.hasPermission("BP.Tpaccept"))
			      {
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Use Accept A Teleportation!"));
			        return true;
			      }
			      Player tpee = (Player)sender; 
			      if (this.tpahere.get(sender) != null)
			      {
			        // Here the sender is the one who moves, to the requester's current position.
			        tpee.teleport(this.tpahere.get(sender));
			        // For a player sender, tpar and sender are the same object, so both lookups
			        // fetch the same requester.
			        this.tpahere.get(tpar).sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 You have teleported " + sender.getName() + " to you&8!"));
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 You have been teleported to " + this.tpahere.get(sender).getName() + "&8!"));
			        // The entry is set to null only after both messages are sent, because both
			        // messages still need the requester from the map.
			        this.tpahere.put(tpar, null);
			      }
			    }
			    else if (cmd.getName().equalsIgnoreCase("tpdeny"))
			    {
			      if (!sender.hasPermission("BP.Tpadeny"))
			      {
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Deny A Teleportation!"));
			        return true;
			      }
			      // Checks the tpahere map for a request that names the sender as target. With
			      // none, the branch sends no reply.
			      if (this.tpahere.get(sender) != null)
			      {
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 You have denied that tpahere request&8!"));
			        this.tpahere.get(sender).sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lTeleport&8]&7 Your request has been denied&8!"));
			        Player source = (Player)sender;
			        this.tpahere.put(source, null);
			      }
			    }
		        // Flips gmute and announces the new state. Only playerchat acts on it, cancelling
		        // chat from players who lack BP.BypassGlobalMute.
		        if (cmd.getName().equalsIgnoreCase("globalmute")){
		        	if(!sender.hasPermission("BP.GlobalMute")){
			              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Mute Everyone!"));
			              return true;
		        	}if(!gmute){
		        			gmute = true;
		        			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lGlobalMute&8]&7 The server has been muted&8!"));
		        		} else{
		        			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lGlobalMute&8]&7 The server has been unmuted&8!"));
		        			gmute = false;
		        		}
		        }
		        
		        // Prints a header, then each line of the config list Rules.Messages with & colour
		        // codes translated. If the list is absent, getStringList returns an empty list and
		        // only the header appears.
		        if (cmd.getName().equalsIgnoreCase("rules"))
		        {
		          if (!sender.hasPermission("BP.Rules"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Fix Items!"));
		            return true;
		          }
		          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "                                           &8[&9&lRules&8]"));
		          getConfig().getStringList("Rules.Messages").stream().forEach(string -> {sender.sendMessage(ChatColor.translateAlternateColorCodes('&', string));});
		        }
		        // Repairs the sender's inventory slots 0 to 36, then each worn armour piece. The
		        // sender is recorded in pl before any repair runs.
		        if (cmd.getName().equalsIgnoreCase("fixall"))
		        {
		          Player p = (Player)sender;
		          if (!sender.hasPermission("BP.FixAll"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Fix Items!"));
		            return true;
		          }
		          // pl stays set after the command ends, so the armour accessor methods keep
		          // reading this player until another /fixall replaces it.
		          pl = p;
		          repair(pl);
		          // getArmorContents can hold null for empty armour slots. repair(ItemStack)
		          // swallows the resulting exception, so the loop continues through the remaining
		          // pieces.
		          for (ItemStack i : pl.getInventory().getArmorContents()) {
		            repair(i);
		          }
		          // The reply starts with the RepairTitle config string, followed by the fixed
		          // confirmation text.
		          p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("RepairTitle") + " &7Your inventory has been fixed&8!"));
		        }
		        if (cmd.getName().equalsIgnoreCase("fix"))
		        {
		          if (!sender.hasPermission("BP.Fix"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Fix Items!"));
		            return true;
		          }
		          Player p = (Player)sender;
		          // Only the item in hand is tested, using the same substring rules as
		          // isRepairable.
		          if (isRepairable(p.getItemInHand().getType().name()))
		          {
		            p.getItemInHand().setDurability((short)0);
		            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("RepairTitle") + " &7This item has been fixed&8!"));
		          }
		          else
		          {
		            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("RepairTitle") + " &7This item can't be fixed&8!"));
		          }
		        }
		        if (cmd.getName().equalsIgnoreCase("kit"))
		        {
		          if (!sender.hasPermission("BP.Kit"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Use Kits!"));
		            return true;
		          }
		          // The kit logic runs only for player senders. Any other sender passes the
		          // permission test and then gets no reply.
		          if ((sender instanceof Player))
		          {
		            Player kitu = (Player)sender;
		            if (args.length == 0)
		            {
		              // With no kit name, the player is pointed to /kits. The reply starts with
		              // the KitsTitle config text.
		              String[] classes = getConfig().getString("Kits.Names").split(",");
		              kitu.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("KitsTitle") + " &7Use /kits to view the valid kits&8!"));
		            }
		            else
		            {
		            
		              // Each kit also needs its own node, BasicsPlus.Kit.<name as typed>, which is
		              // checked before the kit is looked up. This node uses a different prefix
		              // from the BP. nodes used elsewhere.
		              if (!sender.hasPermission("BasicsPlus.Kit." + args[0]))
		              {
		                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Use Kits!"));
		                return true;
		              }
		              // Scans the top-level keys under Kits and compares each to the argument
		              // ignoring case. So /kit starter matches a section named Starter, and the
		              // reply uses the section's own spelling.
		              for (String s : getConfig().getConfigurationSection("Kits").getKeys(false)) {
		                if (args[0].equalsIgnoreCase(s))
		                  try {
		                    // Items is a comma-separated list of id-amount pairs. For example,
		                    // 5-32,7-1 adds a stack of 32 of item id 5 and a single item of id 7.
		                    String items = getConfig().getString("Kits." + s + ".Items");
		                    String[] indiItems = items.split(",");
		                    for (String s2 : indiItems)
		                    {
		                      String[] itemAmounts = s2.split("-");
		                      // A pair without a dash throws ArrayIndexOutOfBoundsException, and a
		                      // non-numeric part throws NumberFormatException. The catch prints
		                      // the trace, but stacks added for earlier pairs stay in the
		                      // inventory and the success message is skipped.
		                      ItemStack item = new ItemStack(Integer.parseInt(itemAmounts[0]), Integer.parseInt(itemAmounts[1]));
		                      kitu.getInventory().addItem(item);
		                    }
		                    // Pushes the changed inventory to the client right away, so the new
		                    // items appear without waiting for a later update.
		                    kitu.updateInventory();
		                    kitu.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("KitsTitle") + " &7You have recieved the " + s + " kit&8!"));
		                  }
		                  catch (Exception e)
		                  {
		                    e.printStackTrace();
		                  }
		              }
		            }
		          }
		        }
		        // Lists the raw Kits.Names string after KitsTitle, turning commas into spaces and
		        // dropping square brackets. For example, Starter,Pvp shows as Starter Pvp.
		        if (cmd.getName().equalsIgnoreCase("kits"))
		        {
		          if (!sender.hasPermission("BP.Kits"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't View Kits!"));
		            return true;
		          }
		          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("KitsTitle") + " " + getConfig().getString("Kits.Names")).replace("[", "").replace("]", "").replace(",", " "));
		        }
		        // Reloads and saves the data file, then rereads config.yml from disk. The default
		        // config is written afterwards only if no file is present.
		        if (cmd.getName().equalsIgnoreCase("BPReload"))
		        {
		          if (!sender.hasPermission("BP.Reload"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Reload BasicsPlus!"));
		            return true;
		          }
		          settings.reloadData();
		          settings.saveData();
		          reloadConfig();
		          saveDefaultConfig();
		          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7has been reloaded&8!"));
		        }
		        // Heals the sender with no argument, or a named online player with one argument.
		        // Each case needs its own permission.
		        if (cmd.getName().equalsIgnoreCase("Heal")){
		        	if(args.length == 0){
		        		if (!sender.hasPermission("BP.Heal"))
				          {
				            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Heal Yourself!"));
				            return true;
				          }
		        		Player ps=(Player)sender;
		        		// 20 health is ten hearts and food 20 is a full hunger bar. Zero fire
		        		// ticks puts out any burning.
		        		ps.setHealth(20);
		        		ps.setFoodLevel(20);
		        		ps.setFireTicks(0);
		        		ps.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7You have been healed&8!"));
		        		return true;
		        	}else{
		        		// The target is looked up before the permission test, so a sender without
		        		// BP.HealOthers who names an offline player sees the offline message, not
		        		// the permission message.
		        		Player target = Bukkit.getServer().getPlayer(args[0]);
						if (target == null){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 That player is offline!"));
							return true;
						}
		        		if (!sender.hasPermission("BP.HealOthers"))
				          {
				            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Heal Others!"));
				            return true;
				          }
		        		target.setHealth(20);
		        		target.setFoodLevel(20);
		        		target.setFireTicks(0);
		        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7You have healed " + target.getName() + "&8!"));
		        		target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7You have been healed by " + sender.getName() + "&8!"));
		        	}     
		        }
		        
		        // Same shape as Heal, but only the food level is filled. In this block the
		        // BP.FeedOthers test comes before the target lookup.
		        if (cmd.getName().equalsIgnoreCase("Feed")){
		        	if(args.length == 0){
		        		if (!sender.hasPermission("BP.Feed"))
				          {
				            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Feed Yourself!"));
				            return true;
				          }
		        		Player player = (Player) sender;
		        		player.setFoodLevel(20);
		        		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7You have been fed&8!"));
		        		return true;
		        	}else{
		        		if (!sender.hasPermission("BP.FeedOthers"))
				          {
				            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Feed Others!"));
				            return true;
				          }
		        		Player target = Bukkit.getServer().getPlayer(args[0]);
		        		if (target == null){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 That player is offline!"));
							return true;
						}
		        		target.setFoodLevel(20);
		        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7You have fed " + target.getName() + "&8!"));
		        		target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7You have been fed by " + sender.getName() + "&8!"));
		        	}   
		        }
		        // Switches to creative mode: the sender with no argument, or the named online
		        // player with one. Any further arguments are ignored.
		        if (cmd.getName().equalsIgnoreCase("GMC")){
		        	if(args.length == 0){
		        		if (!sender.hasPermission("BP.GMC"))
				          {
				            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Change Your Gamemode!"));
				            return true;
				          }
		        		Player player = (Player) sender;
		        		player.setGameMode(GameMode.CREATIVE);
		        		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7You're gamemode is now&8: &7Creative"));
		        		return true;
		        	}else{
		        		if (!sender.hasPermission("BP.GMCOthers"))
				          {
				            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Set Others Gamemodes!"));
				            return true;
				          }
		        		Player target = Bukkit.getServer().getPlayer(args[0]);
						if (target == null){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 That player is offline!"));
							return true;
						}
		        		target.setGameMode(GameMode.CREATIVE);
		        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7You have set " + target.getName() + "'s gamemode to Creative&8!"));
		        		target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7" + sender.getName() + " &7has put you in Creative&8!"));
		        	}    
		        }
		        // Mirror of GMC for survival mode, with its own BP.GMS and BP.GMSOthers nodes.
		        if (cmd.getName().equalsIgnoreCase("GMS")){
		        	if(args.length == 0){
		        		if (!sender.hasPermission("BP.GMS"))
				          {
				            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Change Your Gamemode!"));
				            return true;
				          }
		        		Player player = (Player) sender;
		        		player.setGameMode(GameMode.SURVIVAL);
		        		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7You're gamemode is now&8: &7Survival"));
		        		return true;
		        	}else{
		        		if (!sender.hasPermission("BP.GMSOthers"))
				          {
				            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Set Others Gamemodes!"));
				            return true;
				          }
		        		Player target = Bukkit.getServer().getPlayer(args[0]);
						if (target == null){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 That player is offline!"));
							return true;
						}
		        		target.setGameMode(GameMode.SURVIVAL);
		        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7You have set " + target.getName() + "'s gamemode to Survival&8!"));
		        		target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7" + sender.getName() + " &7has put you in Survival&8!"));
		        	}    
		        }
		        // Moves the sender to the named player's current location. Only the first argument
		        // is used, and the block returns true on every path.
		        if (cmd.getName().equalsIgnoreCase("Tp")){
	        	if (!sender.hasPermission("BP.Tp"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Teleport To People!"));
		            return true;
		          }
	        	if (args.length == 0){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Specify a player to teleport to&8!"));
					return true;
				}
	        	Player target = Bukkit.getServer().getPlayer(args[0]);
	             if(target == null){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 That player is offline!"));
					return true;
				}
			  Player Tper = (Player) sender;
	        	Tper.teleport(target.getLocation());
	        	Tper.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have been teleported to " + target.getName() + "&8!"));
	        	return true;
		        }
		        // Moves the named player to the sender. Only the moved player is told; the sender
		        // gets no confirmation.
		        if (cmd.getName().equalsIgnoreCase("Tphere")){
		        	if (!sender.hasPermission("BP.TpHere"))
			          {
			            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Teleport Others To You!"));
			            return true;
			          }
		        	if (args.length == 0){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Specify a player to teleport to you&8!"));
						return true;
					}
		        	Player target = Bukkit.getServer().getPlayer(args[0]);
		             if(target == null){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 That player is offline!"));
						return true;
					}
				  Player Tper = (Player) sender;
		        	target.teleport(Tper.getLocation());
		        	target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have been teleported to " + Tper.getName() + "&8!"));
		        	return true;
		        }
		        // Saves the sender's world and coordinates under spawn.* in the data file,
		        // replacing any earlier spawn. Yaw and pitch are not stored.
		        if (cmd.getName().equalsIgnoreCase("setspawn")){
		          if (!sender.hasPermission("BP.SetSpawn"))
		          {
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Set The Server Spawn!"));
		              return true;
		          }
		          Player ss = (Player)sender;
		          settings.getData().set("spawn.world", ss.getLocation().getWorld().getName());
		          settings.getData().set("spawn.x", ss.getLocation().getX());
		          settings.getData().set("spawn.y", ss.getLocation().getY());
		          settings.getData().set("spawn.z", ss.getLocation().getZ());
		          settings.saveData();
		          ss.sendMessage(ChatColor.translateAlternateColorCodes('&',"&8[&9&lBasicsPlus&8] &7Spawn has been set&8!"));
		          return true;
		        }
		        if (cmd.getName().equalsIgnoreCase("spawn")){
		          if (!sender.hasPermission("BP.Spawn"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Go To Spawn!"));
		            return true;
		          }
		          Player ss = (Player)sender;
		          // The spawn section must exist before its values are read, since getDouble on a
		          // missing path quietly returns 0.
		          if (settings.getData().getConfigurationSection("spawn") == null){
		            ss.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7Spawn has not been set yet&8! &7Contact an admin&8!"));
		            return true;
		          }
		          World w = Bukkit.getServer().getWorld(settings.getData().getString("spawn.world"));
		          double x = settings.getData().getDouble("spawn.x");
		          double y = settings.getData().getDouble("spawn.y");
		          double z = settings.getData().getDouble("spawn.z");
		          ss.teleport(new Location(w, x, y, z));
		          ss.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7You are now at spawn&8!"));
		        }
		        // Warps are server-wide, stored under warps.<lower-case name> rather than under a
		        // player. Anyone with BP.SetWarps can therefore overwrite an existing warp of the
		        // same name.
		        if (cmd.getName().equalsIgnoreCase("setwarp")){
		          if (args.length == 0){
		            if (!sender.hasPermission("BP.SetWarps"))
		            {
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Set A Warp&8!"));
		              return true;
		            }
		            Player ws = (Player)sender;
		            ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7Give your warp a name&8!"));
		            return true;
		          }
		          if (!sender.hasPermission("BP.SetWarps"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Set A Warp&8!"));
		            return true;
		          }
		          Player ws = (Player)sender;
		          settings.getData().set("warps." + args[0].toLowerCase() + ".world", ws.getLocation().getWorld().getName());
		          settings.getData().set("warps." + args[0].toLowerCase() + ".x", ws.getLocation().getX());
		          settings.getData().set("warps." + args[0].toLowerCase() + ".y", ws.getLocation().getY());
		          settings.getData().set("warps." + args[0].toLowerCase() + ".z", ws.getLocation().getZ());
		          settings.saveData();
		          ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7The warp " + args[0] + " has been set&8!"));
		        }
		        if (cmd.getName().equalsIgnoreCase("warp")){
		          if (args.length == 0){
		            if (!sender.hasPermission("BP.Warp")){
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Use A Warp&8!"));
		              return true;
		            }
		            Player ws = (Player)sender;
		            ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7Use /warps to view the valid warps&8!"));
		            return true;
		          }
		          // Validity is checked before permission, as it is for homes, so an unknown warp
		          // name is reported to anyone who tries it.
		          if (settings.getData().getConfigurationSection("warps." + args[0].toLowerCase()) == null){
		            Player ws = (Player)sender;
		            ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7That is not a valid warp&8!&7 Use /warps to view the the valid warps&8!"));
		            return true;
		          }

		          if (!sender.hasPermission("BP.Warp"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Use A Warp&8!"));
		            return true;
		          }

		          Player ws = (Player)sender;
		          World w = Bukkit.getServer().getWorld(settings.getData().getString("warps." + args[0].toLowerCase() + ".world"));
		          double x = settings.getData().getDouble("warps." + args[0].toLowerCase() + ".x");
		          double y = settings.getData().getDouble("warps." + args[0].toLowerCase() + ".y");
		          double z = settings.getData().getDouble("warps." + args[0].toLowerCase() + ".z");
		          ws.teleport(new Location(w, x, y, z));
		          ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7Teleported to warp " + args[0] + "&8!"));
		        }
		        // With no name, a player holding BP.DeleteWarps only gets a prompt. With a name,
		        // the warp must exist before its section is removed.
		        if (cmd.getName().equalsIgnoreCase("delwarp")){
		          if (args.length == 0){
		            if (!sender.hasPermission("BP.DeleteWarps")){
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Delete A Warp&8!"));
		              return true;
		            }
		            Player ws = (Player)sender;
		            ws.sendMessage(ChatColor.RED + "Please specify a name!");
		            return true;
		          }
		          if (!sender.hasPermission("BP.DeleteWarps")){
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Delete A Warp&8!"));
		              return true;
		          }
		          if (settings.getData().getConfigurationSection("warps." + args[0].toLowerCase()) == null){
		            Player ws = (Player)sender;
		            ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7The warp " + args[0] + " does not exist&8!"));
		            return true;
		          }
		          if (!sender.hasPermission("BP.DeleteWarps")){
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Delete A Warp&8!"));
		              return true;
		          }
		          Player ws = (Player)sender;
		          // Removing the section deletes the warp's world and coordinates together, and
		          // the save right after makes the deletion permanent.
		          settings.getData().set("warps." + args[0].toLowerCase(), null);
		          settings.saveData();
		          ws.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7Removed warp " + args[0] + "&8!"));
		        }
		        if (cmd.getName().equalsIgnoreCase("warps")){
		          if (!sender.hasPermission("BP.ListWarps")){
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't View The Warps&8!"));
		            return true;
		          }

		          if (settings.getData().getConfigurationSection("warps") == null){
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lWarps&8:&7 "));
		            return true;
		          }
		          // Lists the warp names directly under warps. The brackets of the set's text form
		          // are stripped, so [hub, arena] shows as hub, arena.
		          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&lWarps&8:&7 " + settings.getData().getConfigurationSection("warps").getKeys(false)).replace("[", "").replace("]", ""));
		        }
		        if ((cmd.getName().equalsIgnoreCase("day")))
		        {
		          if (!sender.hasPermission("BP.SetDay"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Set The Time&8!"));
		            return true;
		          }
		          Player player = (Player)sender;
		          World world = player.getWorld();
		          // Only the sender's current world is changed: its clock is set to tick 1000 and,
		          // two lines below, any storm is cleared.
		          world.setTime(1000L);
		          player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7Time has been set to day&8!"));
		          player.getWorld().setStorm(false);
		        }
		        if ((cmd.getName().equalsIgnoreCase("night")))
		        {
		          if (!sender.hasPermission("BP.SetNight"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Set The Time&8!"));
		            return true;
		          }
		          Player player = (Player)sender;
		          World world = player.getWorld();
		          // Sets the sender's world clock to tick 13000 and also clears any storm, just as
		          // /day does.
		          world.setTime(13000L);
		          player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8] &7Time has been set to night&8!"));
		          player.getWorld().setStorm(false);
		        }
		        if ((cmd.getName().equalsIgnoreCase("ClearChat")))
		        {
		          if (!sender.hasPermission("BP.ClearChat"))
		          {
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Clear Chat&8!"));
		            return true;
		          }
		          // The chat is cleared only with no arguments. With any argument the block ends
		          // silently and falls through to return false.
		          if (args.length == 0)
		          {
		            // Sends 800 empty lines to every player, which pushes earlier messages out of
		            // the visible chat window.
		            for (int i = 0; i < 800; i++) {
		              Bukkit.broadcastMessage("");
		            }
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have cleared chat&8!"));
		          }
		        }
		          if ((cmd.getName().equalsIgnoreCase("Msg")))
		            {
		              if (!sender.hasPermission("BP.Msg")) {
		                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Message People&8!"));
		                return true;
		              }
		              Player player = (Player)sender;
		              // A target plus at least one word of text is needed. Zero or one argument
		              // only prints the usage line.
		              if (args.length == 0)
		              {
		                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Usage&8:&7 /msg <player> <message>"));
		              }
		              else if (args.length == 1)
		              {
		                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Usage&8:&7 /msg <player> <message>"));
		              }
		              else if (args.length > 1)
		                {
		                  Player target = Bukkit.getPlayer(args[0]);
		                  Player s =(Player) sender;
		                  // Joins the arguments from index 1 with a space after each. For example,
		                  // /msg A hello there gives the text hello there followed by a trailing
		                  // space.
		                  StringBuilder str = new StringBuilder();
		                  for (int i = 1; i < args.length; i++)
		                  {
		                    str.append(args[i] + " ");
		                  }
		                  String MSG = str.toString();
		                  if (target == null)
		                  {
		                    s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 That player is offline&8!"));
		                    return true;
		                  }
		                  // Records the sender as the recipient's reply target before delivery, so
		                  // the recipient can answer with /r. If A messages B, lastmsg then holds
		                  // B -> A.
		                  lastmsg.put(target.getUniqueId(), s.getUniqueId());
		                  target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + s.getName() + " &8»&7 " + target.getName() + "&8:&7 " + MSG));
		                  s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + s.getName() + " &8»&7 " + target.getName() + "&8:&7 " + MSG));
		                }
		            }
		          // Replies to whoever last messaged the sender, using the UUID stored by /msg or
		          // by an earlier /r.
		          if((cmd.getName().equalsIgnoreCase("r"))){
		        	 if(!sender.hasPermission("BP.Msg")){
		        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Message People&8!"));
		                return true; 
		        	 }
		        	 Player s = (Player) sender;
		        	 // No entry means nobody has messaged the sender since the plugin was enabled,
		        	 // because the map lives only in memory.
		        	 if(!lastmsg.containsKey(s.getUniqueId())){
		        		 s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&c Nobody messaged you!"));
		        		 return true;
		        	 }
		        	 // Bukkit.getPlayer(UUID) finds only online players, so a partner who has
		        	 // logged off resolves to null.
		        	 Player target = Bukkit.getPlayer(lastmsg.get(s.getUniqueId()));
		        	 if(target == null){
		        		 s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 That player is offline&8!"));
		        		 // The entry is dropped, so the next /r reports that nobody messaged
		        		 // instead of trying the offline player again.
		        		 lastmsg.remove(s.getUniqueId());
		        		 return true;
		        	 }
		        	 // Unlike /msg, every argument here is message text. With no arguments the
		        	 // delivered message is empty.
		        	 StringBuilder sb = new StringBuilder();
		        	 for (int i = 0; i <args.length; i++){
		        		 sb.append(args[i] + " ");
		        	 }
		        	 String MSG = sb.toString();
		        	 s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + s.getName() + " &8»&7 " + target.getName() + "&8:&7 " + MSG));
		        	 target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + s.getName() + " &8»&7 " + target.getName() + "&8:&7 " + MSG));
		        	 // Points the target's reply slot at the sender, so the two can keep answering
		        	 // each other with /r. For example, when B replies to A, lastmsg gets A -> B.
		        	 lastmsg.put(target.getUniqueId(), s.getUniqueId());
		        	}
		          // Joins all arguments and broadcasts them after the BroadcastTitle config
		          // prefix, in gray unless the text carries its own & codes.
		          if (cmd.getName().equalsIgnoreCase("Broadcast")){
		            if (!sender.hasPermission("BP.Broadcast"))
		            {
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Broadcast To The Server&8!"));
		              return true;
		            }
		            if (args.length == 0)
		            {
		              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Usage&8:&7 /Broadcast <message>"));
		            }
		            else if (args.length > 0)
		              {
		                StringBuilder str = new StringBuilder();
		                for (int i = 0; i < args.length; i++)
		                {
		                  str.append(args[i] + " ");
		                }
		                String MSG = str.toString();
		                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("BroadcastTitle") + " " + "&7" + MSG));
		              }
		          }
		          // Null for a non-player sender. The nickname blocks below send their replies
		          // through it.
		          Player player = sender instanceof Player ? (Player) sender : null;
		          if (cmd.getName().equalsIgnoreCase("Nick")) {
		        	  if (!sender.hasPermission("BP.Nick")) {
			                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't NickName Yourself&8!"));
			                return true;
			              }
			              if (args.length == 0) {
			                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Give yourself a name&8!"));
			                return true;
			              }
			              // Once the zero-argument case has returned, this test passes only for
			              // exactly one argument. Two or more arguments go to the else branch,
			              // which rejects nicknames with spaces.
			              if (args.length <= 1) {
			                String nick = "";
			                for (String arg : args) {
			                  nick = nick + arg + " ";
			                }
			                // Drops the single trailing space that the loop added.
			                nick = nick.substring(0, nick.length() - 1);
			                // Turns & into section signs so colour codes take effect. For example,
			                // /nick &aBob sets the display name to §aBob.
			                nick = nick.replaceAll("&", "§");
			                // The display name is what chatFormat shows as %1$s, so the nickname
			                // appears in chat.
			                player.setDisplayName(nick);
			                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have changed your name to " + nick + "&8!"));
			                // Stores the nickname at the top level of the data file under the
			                // account name. nickoff deletes that key, and realname reads it.
			                settings.getData().set(player.getName(), nick);
			                settings.saveData();
			              } else if (args.length >= 1) {
			                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Your nickname can't have spaces&8!"));
			                return true;
			              }
		          }
		          // Resets the display name to the account name and deletes the stored nickname.
		          // More than one argument does nothing.
		          if (cmd.getName().equalsIgnoreCase("nickoff")){
		        	  if (!sender.hasPermission("BP.NickOff")) {
			                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Reset Your NickName&8!"));
			                return true;
			             }
		        	  if (args.length <= 1) {
			                String ren = player.getName();
			                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have reset your nickname&8!"));
			                player.setDisplayName(ren);
			                settings.getData().set(player.getName(), null);
			                settings.saveData();
			              }
		        	 }
		          if (cmd.getName().equalsIgnoreCase("realname")){
		        	  if (!sender.hasPermission("BP.Realname")) {
			                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Check A Player's Realname&8!"));
			                return true;
			             }
		        	  Player s =(Player) sender;
		        	  if (args.length == 0) {
			                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Usage /realname <player>&8!"));
			                return true;
			              }
			              // Only a single argument proceeds; more arguments fall through without a
			              // reply.
			              if (args.length <= 1) {
			                Player target = Bukkit.getPlayer(args[0]);
			                if(target == null){
			                  sender.sendMessage(ChatColor.RED + args[0] + " is offline!");
			                  return true;
			                }
			                String nick = "";
			                for (String arg : args) {
			                  nick = nick + arg + " ";
			                  // The loop runs once for the one argument. get with a default
			                  // returns the nickname stored under the target's account name if
			                  // there is one. Otherwise it returns the default, which is the typed
			                  // name plus a space.
			                  s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 " + settings.getData().get(target.getName(), nick) + " &7is " + target.getName() + "&8!"));
			                }
			              }
		          }
		          if((cmd.getName().equalsIgnoreCase("StaffChat"))){
		        	  Player po=(Player) sender;
		        	 if(!sender.hasPermission("BP.StaffChat")){
			                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Use Staff Chat&8!"));
			                return true;
			              }
			         // Any number of words is accepted. Every argument becomes part of the staff
			         // message.
			         if (args.length == 0) {
			                po.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Usage&8:&7 /StaffChat <message>&8!"));
			              }else if (args.length >= 1) {
			                StringBuilder str = new StringBuilder();
			                for (int i = 0; i < args.length; i++) {
			                  str.append(args[i] + " ");
			                }
			                String SCMSG = str.toString();
			                // Delivered only to online players holding BP.StaffChatView. The
			                // sender sees their own message only if they also hold that node.
			                for (Player st :Bukkit.getOnlinePlayers()) {
			                  if (st.hasPermission("BP.StaffChatView"))
			                    st.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lStaffChat&8]&7 " + po.getName() + " &8»&7 " + "&7" + SCMSG));
			                }
			              }
		        	  }
		        	 if((cmd.getName().equalsIgnoreCase("fly"))){
		           	  Player po=(Player) sender;
		           	 if(!sender.hasPermission("BP.Fly")){
		   	                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Fly&8!"));
		   	                return true;
		   	              }
		           	 if (args.length == 0) {
		           		 // Presence in flyPlayers, not the player's current allow-flight state,
		           		 // decides which way the toggle goes.
		           		 if(flyPlayers.containsKey(po.getPlayer().getName())){
		           			flyPlayers.remove(po.getName());
		           			po.setAllowFlight(false);
		           			po.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You can't fly free anymore&8!"));
		           		 }else{
		        			 // The value records who granted flight; for a self-toggle it is the
		        			 // player's own name.
		        			 flyPlayers.put(po.getName(), sender.getName());
		        			 po.setAllowFlight(true);
		        			 po.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You can fly free&8!"));
		           		 }
		           	 }else if (args.length >= 1) {
		           		// Toggling another player needs BP.FlyOthers in addition to BP.Fly.
		           		if(!sender.hasPermission("BP.FlyOthers")){
			   	            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Use Kits&8!"));
			   	            return true;
			   	        } 
		           		 Player flyee = Bukkit.getPlayer(args[0]);
		           		if(flyee == null){
		           			sender.sendMessage(ChatColor.RED + args[0] + " is offline!");
		           		}else if(flyPlayers.containsKey(flyee.getPlayer().getName())){
		        			 flyPlayers.remove(flyee.getName());
		        			 po.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have taken away " + flyee.getName() + " ability to fly&8!"));
		        			 flyee.setAllowFlight(false);
		        			 flyee.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You can't fly free anymore&8!"));
		        		 }else{
		        			 // When enabling flight for someone else, the sender's name is stored
		        			 // as the granter.
		        			 flyPlayers.put(flyee.getName(), sender.getName());
		        			 po.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have given " + flyee.getName() + " the ability to fly&8!"));
		        			 flyee.setAllowFlight(true);
		        			 flyee.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You can fly free&8!"));
		           		 }
		           	 }
		        	 } 
		           // The whole command is skipped when Reports-Enabled is false or missing,
		           // because getBoolean defaults to false. The call then ends at return false.
		           if((cmd.getName().equalsIgnoreCase("Report")) && (getConfig().getBoolean("Reports-Enabled"))){
		           	  Player po = sender instanceof Player ? (Player) sender : null;
		           	 if(!sender.hasPermission("BP.Report")){
		   	                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Report People&8!"));
		   	                return true;
		           		}
		           	 if (args.length == 0) {
		                po.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Usage&8:&7 /Report <player> <offense>&8!"));	     
			        }else if(args.length <= 1){
			        	po.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Usage&8:&7 /Report <player> <offense>&8!"));	     
			        }else if (args.length >= 2) {
		                // The offender must be online. The reason is every argument after the
		                // name.
		                Player offender = Bukkit.getPlayer(args[0]);
		                if (offender == null) {
		                  sender.sendMessage(ChatColor.RED + args[0] + " is offline!");
		                }else{
		                StringBuilder str = new StringBuilder();
		                for (int i = 1; i < args.length; i++) {
		                  str.append(args[i] + " ");
		                }
		                String RPMSG = str.toString();
		                // Sent only to online players holding BP.ViewReports. The message names
		                // the reported player and the reason, not the reporter.
		                for (Player rp : Bukkit.getOnlinePlayers()) {
		                  if (rp.hasPermission("BP.ViewReports"))
		                    rp.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lReports&8]&7 " + args[0] + " has been reported for&8:&7 " + RPMSG));
		                }
		                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lReports&8]&7 You have reported "+ args[0] + "&8!"));
		              }
		           }
		          }
		           if (cmd.getName().equalsIgnoreCase("Vanish")){
		        	   if(args.length == 0){
		        	    if (!sender.hasPermission("BP.Vanish"))
		                {
		                  sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Vanish Yourself!"));
		                  return true;
		                }
		        	    // Presence in vanishedPlayers decides whether this run hides or reveals
		        	    // the sender.
		        	    if(vanishedPlayers.containsKey(sender.getName())){
		        		 vanishedPlayers.remove(sender.getName());
		        		 // showPlayer and hidePlayer act for one viewer at a time, so each online
		        		 // player, the sender included, is updated in turn.
		        		 for(Player po : Bukkit.getOnlinePlayers()){
		        			 Player PIV = (Player)sender;
		        			 po.showPlayer(PIV);
		        		 }
		        		 for(Player po : Bukkit.getOnlinePlayers()){
		        			 if(po.hasPermission("BP.ViewUnVanish")){
		        				 po.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 " + sender.getName() + " has unvanished"));
		        			 }
		        		 }
		        		 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have been unvanished&8!"));
	        			 return true;
		        	    }else{
		        	     vanishedPlayers.put(sender.getName(), sender.getName());
		        	     for(Player po : Bukkit.getOnlinePlayers()){
		        	    	 Player PIV = (Player)sender;
		        	    	 po.hidePlayer(PIV);
		        	     }
		        	     for(Player po : Bukkit.getOnlinePlayers()){
		        			 if(po.hasPermission("BP.ViewVanish")){
		        				 po.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 " + sender.getName() + " has vanished"));
		        			 }
		        		 }
		        	     sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have been vanished&8!"));
		        	     return true;
		        	    }
		        	   }
		        	   // With exactly one argument another player is toggled. Any other argument
		        	   // count matches no case and does nothing.
		        	   switch (args.length) {
		        	   case 1:
		        	    // The target lookup comes before the BP.VanishOthers test, so an offline
		        	    // name gets the offline reply even from a sender without that node.
		        	    Player vanishee = Bukkit.getPlayer(args[0]);
		        		if(vanishee == null){
		        			sender.sendMessage(ChatColor.RED + args[0] + " is offline!");
		        		}else if(!sender.hasPermission("BP.VanishOthers")){
		        			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Vanish Players!"));
		        			return true;
		        		}else if(vanishedPlayers.containsKey(vanishee.getName())){
		        			vanishedPlayers.remove(vanishee.getName());
		        			for(Player po : Bukkit.getOnlinePlayers()){
		        				Player VP = Bukkit.getPlayer(args[0]);
		        				po.showPlayer(VP);
		        			}
		        			for(Player po : Bukkit.getOnlinePlayers()){
		        				if(po.hasPermission("BP.ViewUnVanish")){
        				 po.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 " + vanishee.getName() + " has been unvanished&8!"));
				        		 }
				        	}
		        			vanishee.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have been unvanished&8!"));
		        		}else{
		        		 // The target is looked up by name again at each use. Every lookup
		        		 // resolves to the same online player found above.
		        		 vanishedPlayers.put(Bukkit.getPlayer(args[0]).getName(), Bukkit.getPlayer(args[0]).getName());
		        		 for(Player po : Bukkit.getOnlinePlayers()){
		        			 Player VP = Bukkit.getPlayer(args[0]);
		        			 po.hidePlayer(VP);
		        		 }
		        		 for(Player po : Bukkit.getOnlinePlayers()){
		        			 if(po.hasPermission("BP.ViewVanish")){
		        				 po.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 " + vanishee.getName() + " has been vanished&8!"));
		        			 }
		        		 }
		        		 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have vanished " + args[0]));
		        		 vanishee.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have been vanished&8!"));
		        	  }
		        	 }
		        	 }
		        	 // Prints the stored names. The set's brackets become spaces, so [A, B] shows
		        	 // as  A, B  with a space on each side.
		        	 if(cmd.getName().equalsIgnoreCase("vanishlist")){
		        		 if(!sender.hasPermission("BP.VanishList")){
		        			 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't View The List Of Vanished Players!"));
		   	                 return true;
		        		 }
		        		 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "                               &8[&9&lBasicsPlus&8] "));
		        		 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Vanished players&8:&7" + vanishedPlayers.values()).replace("[", " ").replace("]", " "));
		        	 }
		        	 if(cmd.getName().equalsIgnoreCase("Freeze")){
		        		 if(!sender.hasPermission("BP.Freeze")){
		        			 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Freeze People!"));
		   	                 return true;
		        		 }
		        		 if(args.length == 0){
		        			 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicisPlus&8]&7 Do /Freeze <player> to freeze a player!"));
		        		 }else{
		        		 // Only one argument is acted on. The switch has no case for more
		        		 // arguments.
		        		 switch (args.length) {
		        		 case 1:
		        			 Player freezee = Bukkit.getPlayer(args[0]);
		        			 if (freezee == null) {
		                			sender.sendMessage(ChatColor.RED + args[0] + " is offline!");
		                			break;
		                 }
		        			 // Presence in frozenPlayers is the toggle: a listed player is
		        			 // released, and an unlisted one is frozen.
		        			 if(frozenPlayers.containsKey(freezee.getName())){
		        				 frozenPlayers.remove(freezee.getName());
		        				 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicisPlus&8]&7 You have unfrozen " + args[0]));
		        				 freezee.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicisPlus&8]&7 You have been unfrozen by " + sender.getName()));
		        				 // Unfreezing removes both effects, including any slowness or
		        				 // blindness the player had from another source.
		        				 freezee.removePotionEffect(PotionEffectType.SLOW);
		        				 freezee.removePotionEffect(PotionEffectType.BLINDNESS);
		        			 }else{
		        				 frozenPlayers.put(freezee.getName(), freezee.getName());
		        				 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicisPlus&8]&7 You have frozen " + freezee.getName()));
		        				 freezee.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicisPlus&8]&7 You have been frozen " + sender.getName()));
		        				 // Applies slowness and blindness for 100000000 ticks at amplifier
		        				 // 20. Unfreezing strips both with removePotionEffect.
		        				 freezee.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100000000, 20));
		        				 freezee.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100000000, 20));
		        				 
	        			    }
	        			 }
	        		 }
		        	 }
		        	 if(cmd.getName().equalsIgnoreCase("motd")){
		        		 if(!sender.hasPermission("BP.MotdView")){
		        			 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't View The MOTDs!"));
		   	                 return true;
		        		 }
		        		 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "          &8[&9ServerJoin MOTD&8]"));
		        		 // Shows the join MOTD lines the way onPlayerJoin sends them, with
		        		 // %player% replaced by the sender's name. The server-list MOTD text
		        		 // follows.
		        		 getConfig().getStringList("MOTD").stream().forEach(string -> {sender.sendMessage(ChatColor.translateAlternateColorCodes('&', string.replace("%player%", sender.getName())));});
		        		 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', " "));
		        		 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', " "));
		        		 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "          &8[&9Serverlist MOTD&8]"));
		        		 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ServerListMOTD")));
		        	 }
		        	 // Null for a non-player sender. The ignore block sends its replies through
		        	 // it.
		        	 Player ps = sender instanceof Player ? (Player) sender : null;
			         if (cmd.getName().equalsIgnoreCase("ignore"))
			         {
			           if (!sender.hasPermission("BP.Ignore"))
			           {
			             sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Ignore People!"));
			             return true;
			           }
			           if (args.length == 0)
			           {
			             ps.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Usage: /ignore <player>&8!"));
			             return true;
			           }
			           Player t = Bukkit.getServer().getPlayer(args[0]);
			           if (t == null)
			           {
			             ps.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Couldn't find " + args[0] + "&8!"));
			             return true;
			           }
			           // The typed name is compared with the sender's own name ignoring case, so a
			           // player cannot add themselves by name.
			           if (args[0].equalsIgnoreCase(sender.getName()))
			           {
			             ps.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You can't ignore yourself&8!"));
			             return true;
			           }
			           // The first ignore creates the list. After that the command toggles: naming
			           // a player already listed removes them, and naming anyone else adds them.
			           if (ignore.get(ps) == null)
			           {
			             ArrayList<Player> al = new ArrayList<Player>();
			             al.add(t);
			             ignore.put(ps, al);
			             ps.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You are now ignoring " + t.getName() + "&8!"));
			             return true;
			           }
			           if (ignore.get(ps).contains(t))
			           {
			             ArrayList<Player> al = ignore.get(ps);
			             al.remove(t);
			             ignore.put(ps, al);
			             ps.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You are no longer ignoring " + t.getName() + "&8!"));
			             return true;
			           }
			           // Reached only when the target is not yet listed, since the contains case
			           // above has already returned.
			           if (!this.ignore.get(ps).contains(t))
			           {
			             ArrayList<Player> al = this.ignore.get(ps);
			             al.add(t);
			             this.ignore.put(ps, al);
			             ps.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You are now ignoring " + t.getName() + "&8!"));
			             return true;
			           }
			         }
		     if((cmd.getName().equalsIgnoreCase("ban"))){
		       	  if (!sender.hasPermission("BP.Ban")) {
		              		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Ban People!"));
		              		return true;
		           }
		       	  if (args.length == 0) {
		                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Usage /Ban <player> <reason>&8!")); 
		          }else if (args.length <= 1) {
		                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Usage /Ban <player> <reason>&8!"));
		          }else if (args.length >= 2){
		        	  // The target must be online, and at least one word of reason is required.
		        	  if (Bukkit.getServer().getPlayer(args[0]) == null) {
			                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Thats not a valid player&8!"));
			                return true;
			              }
		        	  // The reason is every argument after the name, each followed by a space. It
		        	  // appears in the kick screen shown to the banned player.
		        	  StringBuilder str = new StringBuilder();
		                for (int i = 1; i < args.length; i++) {
		                  str.append(args[i] + " ");
		                }
		        	  Player banee =Bukkit.getServer().getPlayer(args[0]);
		        	  String ReasonBan = str.toString();
		        	  Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&7" + banee.getName() + " has been banned by " + sender.getName() + "&8!"));
		        	  sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 You have banned " + banee.getName() + "&8!"));
		        	  // Marks the player as banned and then kicks them with the reason, so they
		        	  // are removed now and refused when they return.
		        	  Bukkit.getServer().getPlayer(args[0]).setBanned(true);
		        	  Bukkit.getServer().getPlayer(args[0]).kickPlayer(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 You have been banned by " + sender.getName() + " For " + ReasonBan));
		        }
		     }
		     if((cmd.getName().equalsIgnoreCase("unban"))){
		       	  if (!sender.hasPermission("BP.UnBan")) {
		              		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't UnBan People!"));
		              		return true;
		           }
		       	  if (args.length == 0) {
		                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Usage /UnBan <player>&8!"));
		                return true;
		          }else if (args.length >= 0){
		        	  if (Bukkit.getServer().getOfflinePlayer(args[0]) == null) {
			                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Thats not a valid player&8!"));
			              }
		        	  // Works on a name whether or not the player is online. The broadcast and
		        	  // reply go out before the ban flag is cleared.
		        	  OfflinePlayer unbanee = Bukkit.getOfflinePlayer(args[0]);
		        	  Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&7" + unbanee.getName() + " has been unbanned by " + sender.getName() + "&8!"));
		        	  sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 You have unbanned " + unbanee.getName() + "&8!"));
		        	  Bukkit.getOfflinePlayer(args[0]).setBanned(false);
		        }
		     }
		     // The target must be online, and the reason is everything after the name. The kick
		     // screen shows who kicked the player and why.
		     if((cmd.getName().equalsIgnoreCase("kick"))){
		       	  if (!sender.hasPermission("BP.Kick")) {
		              		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Kick People!"));
		              		return true;
		           }
		       	  if (args.length == 0) {
		                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Usage /Kick <player> <reason>&8!")); 
		          }else if (args.length <= 1) {
		                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Usage /Kick <player> <reason>&8!"));
		          }else if (args.length >= 2){
		        	  if (Bukkit.getServer().getPlayer(args[0]) == null) {
			                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Thats not a valid player&8!"));
			                return true;
			              }
		        	  StringBuilder str = new StringBuilder();
		                for (int i = 1; i < args.length; i++) {
		                  str.append(args[i] + " ");
		                }
		        	  String ReasonKick = str.toString();
		        	  Player kickee = Bukkit.getServer().getPlayer(args[0]);
		        	  Bukkit.getServer().getPlayer(args[0]).kickPlayer(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8] &7You have been kicked by " + sender.getName() + " For - " + ReasonKick));
		        	  sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 You have kicked " + kickee.getName() + " For - " + ReasonKick));
		        }
		     }
		     
		     // Requires an online target and a reason. A player who is already muted is left alone
		     // and no reply is sent. Mutes are held only in memory.
		     if((cmd.getName().equalsIgnoreCase("mute"))){
		      	  if (!sender.hasPermission("BP.Mute")) {
		             		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Mute People!"));
		             		return true;
		          }
		      	  if (args.length == 0) {
		               sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Usage /Mute <player> <reason>&8!")); 
		         }else if (args.length <= 1) {
		               sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Usage /Mute <player> <reason>&8!"));
		         }else if (args.length >= 2){
		        	 if (Bukkit.getServer().getPlayer(args[0]) == null) {
		               sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Thats not a valid player&8!"));
		               return true;
		             }
		        	 if(!mutedPlayers.containsKey(Bukkit.getPlayer(args[0]).getName())){
		        		mutedPlayers.put(Bukkit.getPlayer(args[0]).getName(), Bukkit.getPlayer(args[0]).getName());
		        		StringBuilder str = new StringBuilder();
		        		for (int i = 1; i < args.length; i++) {
		        			str.append(args[i] + " ");
		        		}
		        		String ReasonMute = str.toString();
		        		Bukkit.getServer().getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8] &7You have been muted by " + sender.getName() + " For - " + ReasonMute));
		        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 You have muted " + Bukkit.getServer().getPlayer(args[0]).getName() + " For - " + ReasonMute));
		        }
		      }
		     }
		     // Only exactly one argument is handled. Once the name is removed, the Muted chat
		     // handler stops blocking that player.
		     if((cmd.getName().equalsIgnoreCase("unmute"))){
		         if (!sender.hasPermission("BP.UnMute"))
		         {
		           sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't UnMute People!"));
		           return true;
		         }
		         if (args.length == 0){
		           sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Usage: /Unmute <player>&8!"));
		           return true;
		         }
		         if (args.length == 1){
		        	 if (Bukkit.getServer().getPlayer(args[0]) == null) {
			               sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Thats not a valid player&8!"));
			               return true;
			         }
		        	 if(mutedPlayers.containsKey(Bukkit.getPlayer(args[0]).getName())){
		        		 // If player is on muted list
		        		 mutedPlayers.remove(Bukkit.getPlayer(args[0]).getName());
		        		 Bukkit.getServer().getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8] &7You have been unmuted&8!"));
		        		 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 You have unmuted " + Bukkit.getServer().getPlayer(args[0]).getName() + "&8!"));
		        	 }
		         }
		     }
        if((cmd.getName().equalsIgnoreCase("ci"))){
     	  Player pci = sender instanceof Player ? (Player) sender : null;
     	  if (!sender.hasPermission("BP.ClearInventory")) {
            		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Clear Your Inventory!"));
            		return true;
         }
     	  // No argument clears the sender's own inventory. The two argument tests are separate
     	  // ifs, and two or more arguments match neither.
     	  if(args.length == 0){
     		  sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have cleared your inventory&8!"));
     		  pci.getInventory().clear();
     	  }
     	  if(args.length == 1){
     		  if (!sender.hasPermission("BP.ClearInventoryOthers")) {
             		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Clear Others Inventory!"));
             		return true;
     		  }
     		  if (Bukkit.getServer().getPlayer(args[0]) == null) {
		               sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 Thats not a valid player&8!"));
		               return true;
		      }
     		  // Clears the named online player's inventory, then tells both the sender and the
     		  // target.
     		  Bukkit.getPlayer(args[0]).getInventory().clear();
     		  sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You have cleared " + args[0] + " inventory&8!"));
     		  Bukkit.getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Your inventory has been cleared&8!"));
     	  }
     }
        // Announces the death, then sets health to 0. That kills the sender through normal death
        // handling, so onPlayerDeath records the spot for /back.
        if(cmd.getName().equalsIgnoreCase("suicide")){
        	Player suicidee=(Player) sender;
        	  if(!sender.hasPermission("BP.Suicide")){
        		  sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Suicide!"));
        		  return true;
        	  }
        	  Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&7" + suicidee.getName() + " took the easy way out&8!")); 
        	  sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7You'll be missed&8!"));
        	  suicidee.setHealth(0);
        }
        // With no argument only usage is shown. Otherwise the named online player is killed after
        // a server-wide notice, and onPlayerDeath records the death like any other.
        if(cmd.getName().equalsIgnoreCase("kill")){
        	if(!sender.hasPermission("BP.Kill")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Kill Others!"));
        		return true;
        	}
        	if(args.length == 0){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Usage /Kill <player>!"));
        	}
        	if(args.length >= 1){
        		if(Bukkit.getServer().getPlayer(args[0]) == null){
        			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Thats not a valid player&8!"));
        			return true;
        		}
        		Player	killee = Bukkit.getPlayer(args[0]);
        		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&7" + killee.getName() + " was murdered&8!"));
        		killee.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7You were murdered by " + sender.getName() + "&8!"));
        		killee.setHealth(0);
        	}
        }
        if(cmd.getName().equalsIgnoreCase("invsee")){
        	if(!sender.hasPermission("BP.Invsee")){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4(!) &cYou Can't Seee Others Inventories!"));
        		return true;
        	}
        	// No argument prints usage. This block does not return, but the next test needs an
        	// argument, so nothing more happens.
        	if(args.length <= 0){
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 Usage /Invsee <player>!"));
        	}
        	if(args.length >= 1){
        		// A name that has never joined this server is rejected first, before the online
        		// lookup below.
        		if(!Bukkit.getServer().getOfflinePlayer(args[0]).hasPlayedBefore()){
        			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 That player has never played here&8!"));
        			return true;
        		}
        		// Compares the resolved player with the sender by reference, so a player cannot
        		// open their own inventory through this command.
        		if(Bukkit.getServer().getPlayer(args[0]) == sender){
        			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You can't see your inventory&8!"));
            		return true;
        		}
        		// For an online target the live PlayerInventory is opened, so anything the viewer
        		// moves changes the target's items.
        		if(Bukkit.getServer().getPlayer(args[0]) != null){
        			Player targetPlayer = Bukkit.getServer().getPlayer(args[0]);
        			Player psi = (Player) sender;
        			Inventory targetInv = targetPlayer.getInventory();
        			psi.openInventory(targetInv);
        			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You can now see " + targetPlayer.getName() + "'s inventory&8!" ));	
        		}else if(Bukkit.getServer().getOfflinePlayer(args[0]) instanceof HumanEntity){
        			OfflinePlayer targetPlayer = Bukkit.getServer().getOfflinePlayer(args[0]);
        			Player psi = (Player) sender;
        			Inventory targetInv = ((HumanEntity) targetPlayer).getInventory();
        			psi.openInventory(targetInv);
        			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 You can now see " + targetPlayer.getName() + "'s inventory&8!" ));		
        		}
        	}
        	
        }
		     // Reached by every block that does not return earlier, including successful runs such
		     // as /sethome. Bukkit treats false as a failed command and shows the command's usage
		     // text.
		     return false;
		   }
	
	
		    /**
		     * Only logs. The in-memory maps, such as mutes, freezes and god mode, are not saved,
		     * so they begin empty on the next enable.
		     */
		    public void onDisable()
		    {
		   	 Bukkit.getServer().getLogger().info("BasicsPlus Has Been Disabled!");
		    }
		    
		    /**
		     * Cancels chat from any name in mutedPlayers and reminds the player. It handles the
		     * same async chat event as chatFormat and playerchat.
		     */
		    @EventHandler
		    public void Muted(AsyncPlayerChatEvent event){
		    	if(mutedPlayers.containsKey(event.getPlayer().getName())){
		    		Player mP = event.getPlayer();
		    		mP.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lPunishment&8]&7 You are still muted"));
		    		event.setCancelled(true);
		    	}
		    }
		    
		    @EventHandler
			  public void chatFormat(AsyncPlayerChatEvent event) {
			    Player sender = event.getPlayer();
			    // In the chat format, %1$s is the sender's display name, which /nick changes, and
			    // %2$s is the message text.
			    event.setFormat(ChatColor.GRAY + "%1$s" + ChatColor.DARK_GRAY + " » " + ChatColor.GRAY + "%2$s");
			 
			    // Recipients is the set this chat is delivered to, so removing a player from it
			    // stops delivery to that player.
			    Set<Player> r = event.getRecipients();
			    // Each online player whose ignore list contains the speaker is dropped from the
			    // recipients. For example, if B ignores A, B's list holds A, so A's messages skip
			    // B while everyone else still gets them.
			    for (Player pls : Bukkit.getServer().getOnlinePlayers()) {
			      if (!ignore.containsKey(pls)) {
			        continue;
			      }
			      if (ignore.get(pls).contains(sender))
			        r.remove(pls);
			    }
			  }
		    
		    /**
		     * Notifies holders of BP.VanishLeave when a vanished player quits. The name stays in
		     * vanishedPlayers, which lets the join handler recognise the player on return.
		     */
		    @EventHandler
		    public void onPlayerVanishLeave(PlayerQuitEvent e){
		    	if(vanishedPlayers.containsKey(e.getPlayer().getName())){
		    		for(Player p : Bukkit.getOnlinePlayers()){
		    			if(p.hasPermission("BP.VanishLeave")){
		    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 " + e.getPlayer().getName() + " has left in vanish&8!"));
		    			}
		    		}
		    	}
		    }
		    
		    /**
		     * Notifies holders of BP.VanishJoin when a name still listed as vanished joins again.
		     */
		    @EventHandler
		    public void onPlayerVanishJoin(PlayerJoinEvent e){
		    	if(vanishedPlayers.containsKey(e.getPlayer().getName())){
		    		for(Player p : Bukkit.getOnlinePlayers()){
		    			if(p.hasPermission("BP.VanishJoin")){
		    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 " + e.getPlayer().getName() + " has joined in vanish&8!"));
		    			}
		    		}
		    	}
		    }
		    
		    /**
		     * On every move event from a frozen player, teleports that player to the location of
		     * their own entity.
		     */
		    @EventHandler
		    public void onPlayerMoveWhileFrozen(PlayerMoveEvent e){
		    	if(frozenPlayers.containsKey(e.getPlayer().getName())){
		    		e.getPlayer().teleport(e.getPlayer());
		    	}
		    }
		    
		    /**
		     * Warns holders of BP.FreezeLeave when a frozen player quits. The name remains in
		     * frozenPlayers afterwards.
		     */
		    @EventHandler
		    public void onPlayerLeaveWhileFrozen(PlayerQuitEvent e){
		    	if(frozenPlayers.containsKey(e.getPlayer().getName())){
		    		for(Player p : Bukkit.getOnlinePlayers()){
		    			if(p.hasPermission("BP.FreezeLeave")){
		    				 p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lBasicsPlus&8]&7 " + e.getPlayer().getName() + " has left while frozen!"));
		    			}
		    		}
		    	}
		    }
		    
	    /**
	     * Replaces the quit message with the Leave config text, with %player% replaced by the
	     * account name and & codes translated.
	     */
	    @EventHandler
	    public void onPlayerLeave(PlayerQuitEvent e){
	    	  Player player = e.getPlayer();
	    	  e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Leave")
	     			    .replaceAll("%player%", player.getName())));
	    }
	    
	    /**
	     * Chooses the Join or FirstJoin text based on hasPlayedBefore. Then, on both paths, it
	     * sends every line of the MOTD list to the joining player with %player% filled in.
	     */
	    @EventHandler
	    public void onPlayerJoin(PlayerJoinEvent e) {
	    	  Player player = e.getPlayer();
	    	  if(player.hasPlayedBefore() == true){
	    	  e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Join")
	    			    .replaceAll("%player%", player.getName())));
	    	  getConfig().getStringList("MOTD").stream().forEach(string -> {player.sendMessage(ChatColor.translateAlternateColorCodes('&', string.replace("%player%", player.getName())));});
	    	  }else{
	    		  e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("FirstJoin")
		    			    .replaceAll("%player%", player.getName())));
	    		  getConfig().getStringList("MOTD").stream().forEach(string -> {player.sendMessage(ChatColor.translateAlternateColorCodes('&', string.replace("%player%", player.getName())));});
	    	  }
	     }
	    /**
	     * When ServerListMOTD-Enabled is true, the server-list text is replaced by ServerListMOTD
	     * with & turned into section signs. Otherwise the server's own MOTD is left unchanged.
	     */
	    @EventHandler
	    public void onServerPing(ServerListPingEvent e) {
	    	if(getConfig().getBoolean("ServerListMOTD-Enabled")){
	    		String motd = getConfig().getString("ServerListMOTD");
	    		motd = motd.replaceAll("&", "§");
	    		e.setMotd(motd);
	    	}
	    }
	    /**
	     * PlayerMoveEvent also fires when the player only turns their head, so just looking around
	     * ends AFK and triggers the broadcast.
	     */
	    @EventHandler
	    public void afkMove(PlayerMoveEvent e){
	    	if(afkPlayers.containsKey(e.getPlayer().getName())){
	    		afkPlayers.remove(e.getPlayer().getName());
	    		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&7" + e.getPlayer().getName() + " is no longer afk&8!"));
	    	}
	    }
	    
	    /**
	     * Cancels chat while gmute is on, except from holders of BP.BypassGlobalMute, and tells
	     * each blocked player that chat is still muted.
	     */
	    @EventHandler
	    public void playerchat(AsyncPlayerChatEvent event){
	    	 Player player = event.getPlayer();
	    	 if (gmute){
	    		 if (!player.hasPermission("BP.BypassGlobalMute")){
	    			 event.setCancelled(true);
	    			 player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9&lGlobal Mute&8]&7 The chat is still muted&8!"));
	    		 }
	    	 }
	    }
	    /**
	     * Stores the death position for /back, replacing any earlier one. No shown code removes it
	     * afterwards.
	     */
	    @EventHandler
	    public void onPlayerDeath(PlayerDeathEvent e){
	    	deathLocations.put(e.getEntity(), e.getEntity().getLocation());
	    }
	    
	    /**
	     * Cancels every kind of damage to a player listed in godPlayers. Damage to entities that
	     * are not players is left alone.
	     */
	    @EventHandler
	    public void onPlayerGodDmg(EntityDamageEvent e){
	    	if(e.getEntity() instanceof Player){
	    		Player p = (Player) e.getEntity();
	    		if(godPlayers.containsKey(p.getName())){
	    			e.setCancelled(true);
	    		}
	    	}
	    }
}
