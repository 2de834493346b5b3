// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.event;

/** Stand-in for the Bukkit API's listener mark. */
public interface Listener {
}
