/*
 * Binds a plugin.yml command name to an ISubCommand, which gets the sender and the raw arguments.
 */
package net.nordelia.oconomy.command;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Joins a command declared in plugin.yml to the code that handles it.
 */
public class Command implements CommandExecutor {

	private final String name;
	private final ISubCommand executor;

	public Command(String name, ISubCommand executor) {
		this.name = name;
		this.executor = executor;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
		executor.execute(sender, args);
		// Always returns true, so Bukkit never shows the usage text from plugin.yml.
		return true;
	}
}
