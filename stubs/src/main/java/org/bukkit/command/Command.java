package org.bukkit.command;

/** Stand-in for the Bukkit API's command; the plug-in calls none of its members. */
public class Command {
}
