/*
 * Base for the plug-in's main class: it registers listeners under this plug-in and makes each
 * Command the executor of the plugin.yml command with its name.
 */
package net.nordelia.oconomy;

import net.nordelia.oconomy.command.Command;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class AbstractOconomy extends JavaPlugin {

	protected void registerListeners(Listener... listeners) {
		for (Listener listener : listeners) {
			Bukkit.getPluginManager().registerEvents(listener, this);
		}
	}

	/**
	 * Each command must be declared in plugin.yml under the same name.
	 */
	protected void registerCommands(Command... commands) {
		for (Command command : commands) {
			// A name missing from plugin.yml gives null from getCommand, which fails here with a
			// NullPointerException.
			getCommand(command.getName()).setExecutor(command);
		}
	}
}
