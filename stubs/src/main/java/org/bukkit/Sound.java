// Stand-in for the Bukkit API (no registry here serves it): only the members that Oconomy calls.
package org.bukkit;

/**
 * Only two sounds exist here; Bukkit has many more.
 */
public enum Sound {
    BLOCK_CHEST_CLOSE, BLOCK_CHEST_OPEN
}
