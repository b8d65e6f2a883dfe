/*
 * A lazily created singleton that checks Bukkit permissions against a fixed set of plugin
 * permission nodes. Each enum constant stores a node suffix, and its toString adds the "oconomy."
 * prefix, so COMMAND_MONEY_HELP is checked as oconomy.commands.money.help. The single-argument
 * check tests one node; the varargs check passes when the player holds any one of the given nodes.
 */
package net.nordelia.oconomy.manager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class PermissionManager {

    private static PermissionManager instance;

    /**
     * Synchronized so that two threads calling it for the first time cannot each create an
     * instance.
     */
    public static synchronized PermissionManager get() {
        return instance == null ? instance = new PermissionManager() : instance;
    }

    public boolean has(Player player, Permission permission) {
        return player.hasPermission(permission.toString());
    }

    /**
     * Queries every node before testing, so no check is cut short. With no arguments the list
     * stays empty and the result is false.
     */
    public boolean has(Player player, Permission... permissions) {
        List<Boolean> booleans = new ArrayList<>();
        for (Permission permission : permissions) {
            booleans.add(player.hasPermission(permission.toString()));
        }

        return booleans.contains(true);
    }

    public enum Permission {
        COMMAND_MONEY_ALL("commands.money.*"),
        COMMAND_MONEY_HELP("commands.money.help"),
        COMMAND_MONEY_RELOAD("commands.money.reload"),
        COMMAND_MONEY_GIVE_ALL("commands.money.give.*"),
        COMMAND_MONEY_GIVE_OTHER("commands.money.give.others"),
        COMMAND_MONEY_PAY_ALL("commands.money.pay"),
        COMMAND_MONEY_SET_ALL("commands.money.set.*"),
        COMMAND_MONEY_SET_OTHER("commands.money.set.others"),
        COMMAND_MONEY_SHOW_ALL("commands.money.show.*"),
        COMMAND_MONEY_SHOW_MYSELF("commands.money.show.myself"),
        COMMAND_MONEY_SHOW_OTHER("commands.money.show.others"),
        COMMAND_MONEY_TAKE_ALL("commands.money.take.*"),
        COMMAND_MONEY_TAKE_OTHER("commands.money.take.others"),
        COMMAND_MONEY_LIST("commands.money.list"),;

        private final String permission;

        Permission(String permission) {
            this.permission = permission;
        }

        @Override
        public String toString() {
            // The prefix is added here, so each constant stores only the part after "oconomy.".
            return "oconomy." + permission;
        }
    }
}
