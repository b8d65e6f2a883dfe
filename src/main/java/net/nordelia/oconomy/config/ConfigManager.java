/*
 * Holds the plugin's two YAML files, the main config and message.yml, and writes their defaults on
 * init. reload refreshes whichever of the two has been created, and the Type enum hands them to
 * other classes.
 */
package net.nordelia.oconomy.config;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigManager {

    private static Plugin plugin;
    private static CustomConfig config, message;

    public static void init(Plugin plugin) {

        ConfigManager.plugin = plugin;

        // Load config
        config = new CustomConfig(plugin);
        config.saveDefault();
        // Load message
        message = new CustomConfig(plugin, "message.yml");
        message.saveDefault();
    }

    public static void reload() {
        if (config != null) {
            config.reload();
        }
        if (message != null) {
            message.reload();
        }
    }

    /**
     * Each constant captures its CustomConfig reference when this enum first initializes, so init
     * must run before Type is touched. reload keeps the same objects, so Type sees the reloaded
     * contents.
     */
    public enum Type {

        MAIN(config), MESSAGE(message);

        private final CustomConfig customConfig;

        Type(CustomConfig config) {
            customConfig = config;
        }

        public CustomConfig getCustomConfig() {
            return customConfig;
        }

        public FileConfiguration getConfiguration() {
            return customConfig.getConfiguration();
        }
    }
}
