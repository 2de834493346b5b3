// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package net.minecraft.server.v1_8_R3;

/** Stand-in for the 1.8 server's own player: its ping in ms, which the host sets. */
public class EntityPlayer {

	public int ping;
}
