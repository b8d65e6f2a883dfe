/*
 * Exposes main-config values as enum constants. Each constant reads its path once, when the enum
 * initializes, and converts '&' colour codes. Later reloads therefore leave the stored text
 * unchanged, and a missing key fails at that first use.
 */
package net.nordelia.oconomy.config.main;

import java.util.Objects;

import net.nordelia.oconomy.config.ConfigManager;

import org.bukkit.ChatColor;

public enum Config {

    TEST("");

    private final String config;

    Config(String path) {
        this.config = getString(path);
    }

    @Override
    public String toString() {
        return config;
    }

    public boolean toBoolean() {
        return Boolean.parseBoolean(config);
    }

    public int toInt() {
        return Integer.parseInt(config);
    }

    private String getString(String path) {
        return ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(ConfigManager.Type.MAIN.getConfiguration().getString(path)));
    }
}
