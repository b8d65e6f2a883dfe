/*
 * Opens the players menu for a sender holding COMMAND_MONEY_LIST, playing a chest-open sound
 * first. The sender must be a Player. COMMAND_MONEY_ALL is not among the accepted permissions
 * here.
 */
package net.nordelia.oconomy.commands.money.subs;

import net.nordelia.oconomy.Oconomy;
import net.nordelia.oconomy.command.ISubCommand;
import net.nordelia.oconomy.config.message.Message;
import net.nordelia.oconomy.manager.PermissionManager;
import net.nordelia.oconomy.menus.money.PlayersMenu;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class List implements ISubCommand {
	@Override
	public void execute(CommandSender sender, String[] args) {
		Player p = (Player) sender;

		if (!PermissionManager.get().has(p, PermissionManager.Permission.COMMAND_MONEY_LIST)) {
			sender.sendMessage(Oconomy.PREFIX + Message.NO_PERMISSION.getMessage());
			return;
		}

		p.playSound(p.getLocation(), Sound.BLOCK_CHEST_OPEN, 10, 1);

		PlayersMenu.INVENTORY().open(p);
	}
}
