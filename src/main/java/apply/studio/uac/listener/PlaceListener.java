/*
 * Cancels every block placement and break, with a notice to the player, while Data.canbuild equals
 * "false" ignoring case.
 */
package apply.studio.uac.listener;

import apply.studio.uac.UAC;
import apply.studio.uac.util.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlaceListener implements Listener{

	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		// Any other value leaves building allowed.
		if(Data.canbuild.equalsIgnoreCase("false")){
			e.setCancelled(true);
			e.getPlayer().sendMessage(UAC.getPrefix() + "§dDas abbauen/bauen ist deaktiviert!");
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		if(Data.canbuild.equalsIgnoreCase("false")){
			e.setCancelled(true);
			e.getPlayer().sendMessage(UAC.getPrefix() + "§dDas abbauen/bauen ist deaktiviert!");
		}
	}
	
}
