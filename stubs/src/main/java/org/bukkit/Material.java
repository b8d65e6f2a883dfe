// Stand-in for the Bukkit API (no registry here serves it): only the members that Oconomy calls.
package org.bukkit;

/**
 * Bukkit's Material lists every block and item; this stub has only four.
 */
public enum Material {
    ARROW, BARRIER, PLAYER_HEAD, WHITE_STAINED_GLASS_PANE
}
