// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** Stand-in for the Bukkit API's entity: a type at a location; on ground and vehicle are set by the host. */
public class Entity {

	/** Host: the id the next entity gets; a fresh server counts from 1. */
	public static int nextId = 1;

	private final int id = nextId++;
	private final EntityType type;
	Location location;
	/** Host: how far the entity has fallen. */
	public float fallDistance;
	/** Host: whether the entity stands on a block. */
	public boolean onGround = true;
	/** Host: what the entity rides, or null. */
	public Entity vehicle;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public int getEntityId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}

	/** A copy: changing it does not move the entity. */
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public boolean teleport(Entity destination) {
		return teleport(destination.getLocation());
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public boolean isInsideVehicle() {
		return vehicle != null;
	}

	public void remove() {
		getWorld().removeEntity(this);
	}
}
