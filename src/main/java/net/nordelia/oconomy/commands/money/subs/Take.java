/*
 * Handles taking money from a player. args[1] is the amount. An optional args[2] names an online
 * player to take from; otherwise the sender is the target. The command checks permission and
 * confirms the target has an entry in MoneyManager's money map. It then checks that the amount is
 * a whole number, withdraws it through the Oconomy API and reports the new balance. Finally it has
 * MoneyManager update the target's record.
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

public class Take implements ISubCommand {
    @Override
    public void execute(CommandSender sender, String[] args) {
        Player target = (Player) sender;
        // A third argument means taking from someone else, which needs the other-player permission
        // or a broader one. Without it, only the take-all or global money permission is accepted.
        if (args.length > 2) {
            if (!PermissionManager.get().has((Player) sender, PermissionManager.Permission.COMMAND_MONEY_TAKE_OTHER, PermissionManager.Permission.COMMAND_MONEY_TAKE_ALL, PermissionManager.Permission.COMMAND_MONEY_ALL)) {
                sender.sendMessage(Oconomy.PREFIX + Message.NO_PERMISSION.getMessage());
                return;
            }
            if (Bukkit.getPlayer(args[2]) == null) {
                sender.sendMessage(Oconomy.PREFIX + Message.ERROR.getMessage());
                return;
            }
            target = Bukkit.getPlayer(args[2]);
        } else if (!PermissionManager.get().has((Player) sender, PermissionManager.Permission.COMMAND_MONEY_TAKE_ALL, PermissionManager.Permission.COMMAND_MONEY_ALL)) {
            sender.sendMessage(Oconomy.PREFIX + Message.NO_PERMISSION.getMessage());
            return;
        }
        // The account check runs before the argument-count check, so a sender with no account who
        // gives no amount gets ERROR, not MISSING_ARGUMENT.
        if (!MoneyManager.get().getMoney().containsKey(Objects.requireNonNull(target).getUniqueId())) {
            sender.sendMessage(Oconomy.PREFIX + Message.ERROR.getMessage());
            return;
        }
        if (args.length < 2) {
            sender.sendMessage(Oconomy.PREFIX + Message.MISSING_ARGUMENT.getMessage());
            return;
        }
        if (!args[1].matches("[-+]?\\d+(\\.\\d+)?")) {
            sender.sendMessage(Oconomy.PREFIX + Message.ERROR.getMessage());
            return;
        }
        // The pattern accepts forms like 5.0. Here 5.0 passes and is cast to 5 below, while 5.5
        // gets the DECIMAL message.
        if (isDecimal(Double.parseDouble(args[1]))) {
            sender.sendMessage(Oconomy.PREFIX + Message.DECIMAL.getMessage());
            return;
        }
        if (!Oconomy.getOconomyAPI().getMoney().has(target.getUniqueId(), (int) Double.parseDouble(args[1]))) {
            sender.sendMessage(Oconomy.PREFIX + Message.NOT_ENOUGH.getMessage());
            return;
        }

        Oconomy.getOconomyAPI().getMoney().withdraw(target.getUniqueId(), (int) Double.parseDouble(args[1]));
        // %AMOUNT% is the raw argument, so 5.0 shows as typed. The balance drops a trailing .0,
        // turning 120.0 into 120.
        sender.sendMessage(Oconomy.PREFIX + Message.TAKE.getMessage()
                .replaceAll("%NAME%", target == sender ? "あなた" : target.getName())
                .replaceAll("%AMOUNT%", args[1])
                .replaceAll("%BALANCE%", String.valueOf(Oconomy.getOconomyAPI().getMoney().getBalance(target.getUniqueId())).replaceAll("\\.0$","")));
        // Runs after the withdrawal so the update call receives the record holding the new
        // balance.
        MoneyManager.get().updateData(MoneyManager.get().getMoney(target.getUniqueId()));
    }

    private boolean isDecimal(double value) {
        return value - Math.floor(value) != 0;
    }
}
