// Bukkit stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent{
	/**
	 * Only two causes; Bukkit defines many more.
	 */
	public enum DamageCause{ FALL, LAVA }
	private Entity entity;
	private DamageCause cause;
	private boolean cancelled;
	public EntityDamageEvent(Entity entity, DamageCause cause){ this.entity = entity; this.cause = cause; }
	public Entity getEntity(){ return entity; }
	public DamageCause getCause(){ return cause; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancel){ cancelled = cancel; }
}
