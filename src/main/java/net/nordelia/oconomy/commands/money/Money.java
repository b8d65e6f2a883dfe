/*
 * Routes /money to one of eight subcommands by its first argument, ignoring case.
 */
package net.nordelia.oconomy.commands.money;

import java.util.Map;

import net.nordelia.oconomy.command.ISubCommand;
import net.nordelia.oconomy.commands.money.subs.Give;
import net.nordelia.oconomy.commands.money.subs.Help;
import net.nordelia.oconomy.commands.money.subs.List;
import net.nordelia.oconomy.commands.money.subs.Pay;
import net.nordelia.oconomy.commands.money.subs.Reload;
import net.nordelia.oconomy.commands.money.subs.Set;
import net.nordelia.oconomy.commands.money.subs.Show;
import net.nordelia.oconomy.commands.money.subs.Take;

import org.bukkit.command.CommandSender;

/**
 * /money: args[0] picks the sub, which gets the whole args; no sub or an unknown one shows the help.
 */
public class Money implements ISubCommand {

	/**
	 * Map.of gives a fixed map. Its keys are lower case to match the lowercased args[0].
	 */
	private final Map<String, ISubCommand> subs = Map.of(
			"help", new Help(),
			"show", new Show(),
			"give", new Give(),
			"take", new Take(),
			"pay", new Pay(),
			"set", new Set(),
			"list", new List(),
			"reload", new Reload());

	@Override
	public void execute(CommandSender sender, String[] args) {
		String sub = args.length == 0 ? "help" : args[0].toLowerCase();
		// The sub also sees args[0], so its own arguments start at args[1]: money give 40 Gus
		// hands Give the array give, 40, Gus.
		subs.getOrDefault(sub, subs.get("help")).execute(sender, args);
	}
}
