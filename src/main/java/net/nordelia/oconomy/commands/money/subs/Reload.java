/*
 * Reloads configuration for a sender holding COMMAND_MONEY_RELOAD or COMMAND_MONEY_ALL. It then
 * rebuilds the shared chat prefix from the reloaded message file the same way onEnable does, and
 * confirms.
 */
package net.nordelia.oconomy.commands.money.subs;

import java.util.Objects;

import net.nordelia.oconomy.Oconomy;
import net.nordelia.oconomy.command.ISubCommand;
import net.nordelia.oconomy.config.ConfigManager;
import net.nordelia.oconomy.config.message.Message;
import net.nordelia.oconomy.manager.PermissionManager;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements ISubCommand {

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (!PermissionManager.get().has((Player) sender,
				PermissionManager.Permission.COMMAND_MONEY_RELOAD, PermissionManager.Permission.COMMAND_MONEY_ALL)) {
			sender.sendMessage(Oconomy.PREFIX + Message.NO_PERMISSION.getMessage());
			return;
		}
		// Must run before the prefix is rebuilt so that the new prefix value is read. The
		// no-permission reply above still uses the old prefix.
		ConfigManager.reload();
		// If the reloaded message configuration lacks a prefix, this throws NullPointerException
		// and the previous PREFIX stays in place.
		Oconomy.PREFIX = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(ConfigManager.Type.MESSAGE.getConfiguration().getString("prefix"))) + " ";
		sender.sendMessage(Oconomy.PREFIX + Message.RELOADED.getMessage());
	}
}
