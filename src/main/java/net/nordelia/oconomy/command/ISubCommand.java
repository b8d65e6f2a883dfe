/*
 * Contract for one subcommand, run with its sender and argument array.
 */
package net.nordelia.oconomy.command;

import org.bukkit.command.CommandSender;

/**
 * Standard command execution interface.
 */
public interface ISubCommand {

	/**
	 * The implementations shown here read operands from index 1 and never read index 0.
	 */
	void execute(CommandSender sender, String[] args);

}
