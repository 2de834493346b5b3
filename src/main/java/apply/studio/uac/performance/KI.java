/*
 * Pairs a player UUID with a KItype; both are set once in the constructor and only read back
 * through the getters.
 */
package apply.studio.uac.performance;

import apply.studio.uac.enums.KItype;

import java.util.UUID;

import org.bukkit.event.Listener;

public class KI implements Listener{

	private UUID uuid;
	private KItype type;
	
	public KI(UUID uuid, KItype type){
		this.uuid = uuid;
		this.type = type;
	}
	
	public UUID getUniqueID(){
		return this.uuid;
	}
	
	public KItype getType(){
		return this.type;
	}
	
}
