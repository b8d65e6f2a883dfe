/*
 * Overwrites the balance of the sender or, when args[2] is given, of another online player. It
 * follows the same sequence as Give: permission, target lookup, cached balance, argument count,
 * number format and whole-number check. It then calls setBalance through the API and replies with
 * the resulting balance. The sender must be a Player, because it is cast directly.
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

public class Set implements ISubCommand {

	@Override
	public void execute(CommandSender sender, String[] args) {
		Player target = (Player) sender;
		if (args.length > 2) {
			// Acting on another player accepts SET_OTHER, SET_ALL or COMMAND_MONEY_ALL; acting on
			// oneself accepts only the last two.
			if (!PermissionManager.get().has((Player) sender, PermissionManager.Permission.COMMAND_MONEY_SET_OTHER,
					PermissionManager.Permission.COMMAND_MONEY_SET_ALL, PermissionManager.Permission.COMMAND_MONEY_ALL)) {
				sender.sendMessage(Oconomy.PREFIX + Message.NO_PERMISSION.getMessage());
				return;
			}
			if (Bukkit.getPlayer(args[2]) == null) {
				sender.sendMessage(Oconomy.PREFIX + Message.ERROR.getMessage());
				return;
			}
			target = Bukkit.getPlayer(args[2]);
		} else {
			if (!PermissionManager.get().has((Player) sender,
					PermissionManager.Permission.COMMAND_MONEY_SET_ALL, PermissionManager.Permission.COMMAND_MONEY_ALL)) {
				sender.sendMessage(Oconomy.PREFIX + Message.NO_PERMISSION.getMessage());
				return;
			}
		}

		// Players without a cached balance are refused here, since setBalance would otherwise
		// ignore them silently.
		if(!MoneyManager.get().getMoney().containsKey(Objects.requireNonNull(target).getUniqueId())) {
			sender.sendMessage(Oconomy.PREFIX + Message.ERROR.getMessage());
			return;
		}

		if (args.length < 2) {
			sender.sendMessage(Oconomy.PREFIX + Message.MISSING_ARGUMENT.getMessage());
			return;
		}

		// Uses the same pattern as Give: an optional sign, digits and an optional fraction. For
		// example, -20 and 300 match, while 3e2 does not.
		if (!args[1].matches("[-+]?\\d+(\\.\\d+)?")) {
			sender.sendMessage(Oconomy.PREFIX + Message.ERROR.getMessage());
			return;
		}

		if(isDecimal(Double.parseDouble(args[1]))) {
			sender.sendMessage(Oconomy.PREFIX + Message.DECIMAL.getMessage());
			return;
		}

		// The double is truncated to int here, and setBalance truncates it again, which changes
		// nothing because the value is already whole.
		Oconomy.getOconomyAPI().getMoney().setBalance(target.getUniqueId(), (int) Double.parseDouble(args[1]));

		// %BALANCE% is read back through the API after the set, so it shows the stored value
		// rather than args[1].
		sender.sendMessage(Oconomy.PREFIX + Message.SET.getMessage()
				.replaceAll("%NAME%", target == sender ? "あなた" : target.getName())
				.replaceAll("%AMOUNT%", args[1])
				.replaceAll("%BALANCE%", String.valueOf(Oconomy.getOconomyAPI().getMoney().getBalance(target.getUniqueId())))
		);

		MoneyManager.get().updateData(MoneyManager.get().getMoney(target.getUniqueId()));
	}

	/**
	 * Fraction test: 4.0 gives 0 and counts as whole, while 4.2 gives about 0.2.
	 */
	private boolean isDecimal(double value)
	{
		return value-Math.floor(value) != 0;
	}
}
