// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** Stand-in for the Bukkit API's bow shot event; force runs from 0 to 1 (full draw). */
public class EntityShootBowEvent extends Event {

	private final Entity entity;
	private final Entity projectile;
	private final float force;

	public EntityShootBowEvent(Entity entity, Entity projectile, float force) {
		this.entity = entity;
		this.projectile = projectile;
		this.force = force;
	}

	public Entity getEntity() {
		return entity;
	}

	public Entity getProjectile() {
		return projectile;
	}

	public float getForce() {
		return force;
	}
}
