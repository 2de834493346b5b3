// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

/**
 * Stand-in for the Bukkit API's player. The host keeps what the player was sent, heard and
 * may do in public fields, and moves him with move().
 */
public abstract class Player extends Entity implements CommandSender {

	private final String name;
	private final UUID uuid = UUID.randomUUID();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private float walkSpeed = 0.2F;
	private boolean allowFlight;
	private boolean flying;
	private Inventory openInventory;
	/** Host: the permissions the player holds. */
	public final Set<String> permissions = new HashSet<>();
	/** Host: every message the player was sent. */
	public final List<String> messages = new ArrayList<>();
	/** Host: every sound the player heard. */
	public final List<Sound> sounds = new ArrayList<>();
	/** Host: the message of the last kick, or null. */
	public String kickMessage;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public boolean isOnline() {
		return Bukkit.getOnlinePlayers().contains(this);
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float value) {
		walkSpeed = value;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		flying = value;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void kickPlayer(String message) {
		kickMessage = message;
		Bukkit.quit(this);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** Closes the open inventory first, then calls the open event. */
	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
		inventory.getViewers().add(this);
		Bukkit.getPluginManager().callEvent(new InventoryOpenEvent(this, inventory));
	}

	public void closeInventory() {
		if (openInventory != null) {
			Inventory closed = openInventory;
			openInventory = null;
			closed.getViewers().remove(this);
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
		}
	}

	public void updateInventory() {
	}

	/** The first block that is not AIR along the line of sight within maxDistance blocks, or null. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Location eye = getLocation();
		Vector direction = eye.getDirection();
		for (double d = 0; d <= maxDistance; d += 0.05) {
			Block block = getWorld().getBlockAt(new Location(getWorld(), eye.getX() + direction.getX() * d,
					eye.getY() + 1.62 + direction.getY() * d, eye.getZ() + direction.getZ() * d));
			if (block.getType() != Material.AIR) {
				return block;
			}
		}
		return null;
	}

	/**
	 * Host: the player moves. During the move event getLocation() is still the old place; a
	 * cancelled move leaves him there, and a teleport during the event wins over the move.
	 */
	public PlayerMoveEvent move(Location to) {
		Location before = location;
		PlayerMoveEvent event = new PlayerMoveEvent(this, getLocation(), to);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled() && location == before) {
			teleport(event.getTo());
		}
		return event;
	}
}
