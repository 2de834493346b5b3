// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the server console: prints each message without its colour codes and keeps it. */
public class ConsoleCommandSender implements CommandSender {

	/** Host: every message the console was sent, as sent. */
	public final List<String> messages = new ArrayList<>();

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message.replaceAll("§.", ""));
	}

	/** The console holds every permission. */
	@Override
	public boolean hasPermission(String permission) {
		return true;
	}
}
