/*
 * Boots the economy plugin. onEnable builds the inventory manager, opens the database, loads the
 * money and bank caches from it, loads configuration, derives the chat prefix, and finally
 * registers the connection listener and the money command. onDisable closes the database. The
 * instance and PREFIX live in statics that the subcommands read.
 */
package net.nordelia.oconomy;

import java.util.Objects;

import net.nordelia.oconomy.api.OconomyAPI;
import net.nordelia.oconomy.api.inv.InventoryManager;
import net.nordelia.oconomy.cbank.CBankManager;
import net.nordelia.oconomy.command.Command;
import net.nordelia.oconomy.commands.money.Money;
import net.nordelia.oconomy.config.ConfigManager;
import net.nordelia.oconomy.db.Database;
import net.nordelia.oconomy.listeners.PlayerConnection;
import net.nordelia.oconomy.money.MoneyManager;

import org.bukkit.ChatColor;

public class Oconomy extends AbstractOconomy {

	private static Oconomy plugin;

	// API
	private InventoryManager invManager;

	public static String PREFIX;

	@Override
	public void onEnable() {
		// Set first so that anything reached during the rest of enable can already call
		// getPlugin().
		plugin = this;
		invManager = new InventoryManager(this);
		invManager.init();

		// Must run before the two loadDatas calls, because both query the database.
		Database.get().setup();

		MoneyManager.get().loadDatas();
		CBankManager.get().loadDatas();

		ConfigManager.init(this);

		// If the message configuration has no prefix key, this throws NullPointerException and
		// enable stops here, before listeners and commands are registered. A trailing space is
		// appended so message text can follow directly.
		Oconomy.PREFIX = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(ConfigManager.Type.MESSAGE.getConfiguration().getString("prefix"))) + " ";

		registerListeners(
				new PlayerConnection()
		);

		registerCommands(
				new Command("money", new Money())
		);
	}

	@Override
	public void onDisable() {
		Database.get().shutdown();
	}

	public static Oconomy getPlugin() {
		return plugin;
	}

	public static OconomyAPI getOconomyAPI() {
		return OconomyAPI.getInstance();
	}

	public InventoryManager getInvManager() {
		return invManager;
	}
}
