// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.command;

/** Stand-in for the Bukkit API's command sender. */
public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String permission);
}
