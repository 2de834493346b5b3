package org.bukkit.command;

/** Stand-in for the Bukkit API's plug-in command: a command from plugin.yml and its executor. */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
