/* Stand-in for the Bukkit API's player, with the server's part that belongs to one: joining and leaving, chat,
 * moves, damage, death and respawn. One object a name while the server runs; an operator has every permission,
 * anyone else none. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bspfsystems.yamlconfiguration.serialization.ConfigurationSerializable;
import org.bspfsystems.yamlconfiguration.serialization.SerializableAs;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

@SerializableAs("Player")
public class Player implements CommandSender, OfflinePlayer, HumanEntity, ConfigurationSerializable {
	private final String name;
	private String displayName;
	private Location location;
	private double health = 20;
	private int foodLevel = 20, fireTicks;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, op, banned, online;
	private final PlayerInventory inventory;
	private final Inventory enderChest;
	private Inventory openInventory;
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	private final Set<Player> hidden = new HashSet<>();

	public Player(String name, Location location) {
		this.name = name;
		this.displayName = name;
		this.location = location;
		this.inventory = new PlayerInventory(name + "'s inventory");
		this.enderChest = new Inventory(name + "'s ender chest", 27);
	}

	/** A player set into a configuration is saved as its name and loads back as the player of that name. */
	public Map<String, Object> serialize() {
		return Collections.singletonMap("name", name);
	}

	public static Player deserialize(Map<String, Object> map) {
		return Bukkit.getServer().player((String) map.get("name"));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		// Always the name-based offline-mode UUID, whereas an online-mode Bukkit server gives the
		// account's own UUID.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Player getPlayer() {
		return online ? this : null;
	}

	public boolean isOnline() {
		return online;
	}

	public boolean hasPlayedBefore() {
		return Bukkit.getServer().hasPlayed(name);
	}

	public void setBanned(boolean banned) {
		this.banned = banned;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * The permission name is ignored and op alone decides, while Bukkit also checks attachments
	 * and each permission's declared default.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		if (online)
			Bukkit.getServer().print("[" + name + "] " + message);
	}

	public Location getLocation() {
		return copy(location);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location to) {
		location = copy(to);
	}

	public void teleport(Entity target) {
		teleport(target.getLocation());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/** Slot 0 of the inventory; AIR when it is empty. */
	public ItemStack getItemInHand() {
		ItemStack hand = inventory.getItem(0);
		return hand != null ? hand : new ItemStack(0);
	}

	/**
	 * Empty here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	/** Health 0 is a death: the death event where the player fell, then a respawn at the spawn with full health. */
	public void setHealth(double health) {
		// Any value is stored here, while Bukkit throws for health below 0 or above the maximum
		// and respawns only when the client asks, with a respawn event.
		this.health = health;
		if (health > 0)
			return;
		Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this));
		teleport(getWorld().getSpawnLocation());
		this.health = 20;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/**
	 * The reason arrives as a chat line and no kick event fires, unlike Bukkit, which fires a kick
	 * event and shows the reason on the disconnect screen.
	 */
	public void kickPlayer(String message) {
		sendMessage(message);
		quit();
	}

	/** The player connects, unless the name is banned; the join message goes to everyone online. */
	public void join() {
		if (banned) {
			Bukkit.getServer().getLogger().info(name + " can't join: banned");
			return;
		}
		online = true;
		PlayerJoinEvent event = Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(this, ChatColor.YELLOW + name + " joined the game"));
		Bukkit.getServer().played(name);
		deliver(event.getJoinMessage());
	}

	/** The player leaves; the quit message goes to everyone still online. */
	public void quit() {
		PlayerQuitEvent event = Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(this, ChatColor.YELLOW + name + " left the game"));
		online = false;
		deliver(event.getQuitMessage());
	}

	private static void deliver(String message) {
		for (Player player : Bukkit.getOnlinePlayers())
			player.sendMessage(message);
	}

	public void chat(String message) {
		// Fired on the calling thread, whereas Bukkit fires player chat off the main thread.
		AsyncPlayerChatEvent event = Bukkit.getPluginManager().callEvent(new AsyncPlayerChatEvent(this, message, new LinkedHashSet<>(Bukkit.getOnlinePlayers())));
		if (!event.isCancelled())
			for (Player recipient : event.getRecipients())
				recipient.sendMessage(String.format(event.getFormat(), displayName, event.getMessage()));
	}

	/** Walks to a place, unless a move handler teleported the player. */
	public void move(Location to) {
		Location from = location;
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(this));
		if (location == from)
			location = to;
	}

	public void damage(double amount) {
		if (!Bukkit.getPluginManager().callEvent(new EntityDamageEvent(this)).isCancelled())
			setHealth(Math.max(0, health - amount));
	}

	/** The player's state, for the console's show line. */
	public String show() {
		List<String> hiddenFrom = new ArrayList<>();
		for (Player player : Bukkit.getOnlinePlayers())
			if (player.hidden.contains(this))
				hiddenFrom.add(player.name);
		return String.format("%s at %s, health %s, food %d, fire %d, %s, may fly %s, display name %s%n  armour %s%n  %s%n"
				+ "  open inventory: %s%n  effects %s, hidden from %s, online %s, banned %s%n  %s",
				name, location, health, foodLevel, fireTicks, gameMode, allowFlight, displayName,
				Arrays.toString(inventory.getArmorContents()), inventory, openInventory, effects.values(), hiddenFrom,
				online, banned, getWorld());
	}

	private static Location copy(Location location) {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}
}
