/*
 * Moves a whole, non-negative amount from the sender to another online player. Checks run in this
 * order: argument count, target online, number format, no fraction, not negative and enough
 * balance. The API then withdraws from the sender and deposits to the target. Both players are
 * notified and both cache entries are refreshed. No permission node is consulted.
 */
package net.nordelia.oconomy.commands.money.subs;

import net.nordelia.oconomy.Oconomy;
import net.nordelia.oconomy.command.ISubCommand;
import net.nordelia.oconomy.config.message.Message;
import net.nordelia.oconomy.money.MoneyManager;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Pay implements ISubCommand {

	@Override
	public void execute(CommandSender sender, String[] args) {
		// args[1] is the amount and args[2] the recipient's name, so three elements are needed.
		if (args.length < 3) {
			sender.sendMessage(Oconomy.PREFIX + Message.MISSING_ARGUMENT.getMessage());
			return;
		}
		if (Bukkit.getPlayer(args[2]) == null) {
			sender.sendMessage(Oconomy.PREFIX + Message.ERROR.getMessage());
			return;
		}

		if (!args[1].matches("[-+]?\\d+(\\.\\d+)?")) {
			sender.sendMessage(Oconomy.PREFIX + Message.ERROR.getMessage());
			return;
		}

		if(isDecimal(Double.parseDouble(args[1]))) {
			sender.sendMessage(Oconomy.PREFIX + Message.DECIMAL.getMessage());
			return;
		}

		// Rejects -5, but zero passes, so a zero payment still goes through both API calls.
		if((int) Double.parseDouble(args[1]) < 0) {
			sender.sendMessage(Oconomy.PREFIX + Message.ERROR.getMessage());
			return;
		}

		Player p = (Player) sender;

		// Uses the truncated amount: with a balance of 50, an amount of 50 passes and 51 is
		// refused with NOT_ENOUGH_MONEY.
		if(!Oconomy.getOconomyAPI().getMoney().has(p.getUniqueId(), (int) Double.parseDouble(args[1]))) {
			sender.sendMessage(Oconomy.PREFIX + Message.NOT_ENOUGH_MONEY.getMessage());
			return;
		}

		Player target = Bukkit.getPlayer(args[2]);
		if(p.getUniqueId() == target.getUniqueId()) {
			sender.sendMessage(Oconomy.PREFIX + Message.CAN_NOT_SEND_MONEY.getMessage());
			return;
		}

		// Withdraw runs before deposit. Their boolean results are not checked; the code relies on
		// the has() test above.
		Oconomy.getOconomyAPI().getMoney().withdraw(p.getUniqueId(), (int) Double.parseDouble(args[1]));
		Oconomy.getOconomyAPI().getMoney().deposit(target.getUniqueId(), (int) Double.parseDouble(args[1]));

		sender.sendMessage(
				Oconomy.PREFIX + Message.PAY.getMessage()
				.replaceAll("%NAME%", target.getName())
				.replaceAll("%AMOUNT%", args[1])
		);

		target.sendMessage(
				Oconomy.PREFIX + Message.PAID.getMessage()
				.replaceAll("%NAME%", p.getName())
				.replaceAll("%AMOUNT%", args[1])
		);

		// Refreshes both the target's and the sender's cache entries with objects from
		// getMoney(uuid).
		MoneyManager.get().updateData(MoneyManager.get().getMoney(target.getUniqueId()), MoneyManager.get().getMoney(
				p.getUniqueId()));
	}

	/**
	 * True for any fractional part: 7.5 - 7 gives 0.5.
	 */
	private boolean isDecimal(double value)
	{
		return value-Math.floor(value) != 0;
	}
}
