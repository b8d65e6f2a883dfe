/*
 * Sends the configured help text to a sender holding COMMAND_MONEY_HELP or COMMAND_MONEY_ALL, and
 * a no-permission message otherwise.
 */
package net.nordelia.oconomy.commands.money.subs;

import net.nordelia.oconomy.Oconomy;
import net.nordelia.oconomy.command.ISubCommand;
import net.nordelia.oconomy.config.message.Message;
import net.nordelia.oconomy.manager.PermissionManager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Help implements ISubCommand {

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (!PermissionManager.get().has((Player) sender, PermissionManager.Permission.COMMAND_MONEY_HELP,
				PermissionManager.Permission.COMMAND_MONEY_ALL)) {
			sender.sendMessage(Oconomy.PREFIX + Message.NO_PERMISSION.getMessage());
			return;
		}
		// Sent without PREFIX, unlike the other replies.
		sender.sendMessage(Message.HELP.getMessage());
	}

}
