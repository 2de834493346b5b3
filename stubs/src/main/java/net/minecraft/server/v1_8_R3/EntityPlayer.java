package net.minecraft.server.v1_8_R3;

/** Stand-in for the 1.8 server's own player: its ping in ms, which the host sets. */
public class EntityPlayer {

	public int ping;
}
