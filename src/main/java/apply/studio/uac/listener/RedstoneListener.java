/*
 * With the anti-lag option on and TPS.getTPS() at 16 or below, the block firing a redstone change
 * is replaced by a sign post carrying a four-line UAC notice.
 */
package apply.studio.uac.listener;

import apply.studio.uac.util.Data;
import apply.studio.uac.util.TPS;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;

public class RedstoneListener implements Listener{

	@EventHandler
	public void onRedstone(BlockRedstoneEvent e){
		if(Data.antilag.equalsIgnoreCase("true")){
			if(TPS.getTPS() <= 16){
				e.getBlock().setType(Material.SIGN_POST);
				// The instanceof check guards the cast; if it fails the sign post stays blank.
				if(e.getBlock().getState() instanceof Sign){
					Sign sign = (Sign) e.getBlock().getState();
					sign.setLine(0, "§8- §5§lUAC §8-");
					sign.setLine(1, "§7Eine AntiLag Maßnahme,");
					sign.setLine(2, "welche von §dUAC §7");
					sign.setLine(3, "§7ergriffen wurde!");
					sign.update();
				}
			}
		}
	}
	
}
