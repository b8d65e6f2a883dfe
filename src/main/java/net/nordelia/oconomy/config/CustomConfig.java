/*
 * Keeps one YAML file from the plug-in's data folder loaded. saveDefault copies the jar's version
 * into place once and loads it. reload reads the copy on disk again, so edits made while the
 * server runs take effect after a reload.
 */
package net.nordelia.oconomy.config;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * One YAML file in the plug-in's data folder, whose default ships in the jar.
 */
public class CustomConfig {

    private final Plugin plugin;
    private final String name;
    /**
     * Null until saveDefault or reload has run.
     */
    private FileConfiguration configuration;

    public CustomConfig(Plugin plugin) {
        this(plugin, "config.yml");
    }

    public CustomConfig(Plugin plugin, String name) {
        this.plugin = plugin;
        this.name = name;
    }

    /**
     * Writes the shipped file when the data folder has none yet, then reads it.
     */
    public void saveDefault() {
        if (!getFile().exists()) {
            // false keeps any file that is already there, and the exists check skips the copy
            // altogether.
            plugin.saveResource(name, false);
        }
        reload();
    }

    public void reload() {
        configuration = YamlConfiguration.loadConfiguration(getFile());
    }

    public FileConfiguration getConfiguration() {
        return configuration;
    }

    private File getFile() {
        return new File(plugin.getDataFolder(), name);
    }
}
