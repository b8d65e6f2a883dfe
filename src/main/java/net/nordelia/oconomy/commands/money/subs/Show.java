/*
 * Reports a balance: the sender's own when no name is given, otherwise that of the online player
 * named in args[1]. Viewing another player needs SHOW_OTHER or SHOW_ALL, while viewing one's own
 * balance checks no permission. The sender must be a Player.
 */
package net.nordelia.oconomy.commands.money.subs;

import java.util.Objects;

import net.nordelia.oconomy.Oconomy;
import net.nordelia.oconomy.command.ISubCommand;
import net.nordelia.oconomy.config.message.Message;
import net.nordelia.oconomy.manager.PermissionManager;
import net.nordelia.oconomy.money.MoneyManager;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Show implements ISubCommand {

	@Override
	public void execute(CommandSender sender, String[] args) {

		Player target = (Player) sender;

		if (args.length > 1) {
			if (!PermissionManager.get().has((Player) sender,
					PermissionManager.Permission.COMMAND_MONEY_SHOW_OTHER, PermissionManager.Permission.COMMAND_MONEY_SHOW_ALL)) {
				sender.sendMessage(Oconomy.PREFIX + Message.NO_PERMISSION.getMessage());
				return;
			}
			if(Bukkit.getPlayer(args[1]) == null) {
				sender.sendMessage(Oconomy.PREFIX + Message.ERROR.getMessage());
				return;
			}
			target = Bukkit.getPlayer(args[1]);
		}

		// A player with no cached balance gets ERROR rather than a zero.
		if(!MoneyManager.get().getMoney().containsKey(Objects.requireNonNull(target).getUniqueId())) {
			sender.sendMessage(Oconomy.PREFIX + Message.ERROR.getMessage());
			return;
		}

		// When showing another player, %NAME% is args[1] as typed. This can differ from the found
		// player's name, because Bukkit.getPlayer also matches name prefixes.
		sender.sendMessage(Oconomy.PREFIX + Message.SHOW.getMessage()
					.replaceAll("%NAME%", target == sender ? "あなた" : args[1])
					.replaceAll("%BALANCE%", String.valueOf(Oconomy.getOconomyAPI().getMoney().getBalance(target.getUniqueId())))
		);
	}

}
