// Stand-in for the Bukkit API (no registry here serves it): only the members that Oconomy calls.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {

    protected Map<?, ?> root = Map.of();

    /** Reads a dotted path through the nested sections; a missing key or a section gives null. */
    public String getString(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null || value instanceof Map ? null : value.toString();
    }
}
