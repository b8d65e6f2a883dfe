/*
 * Makes player-head items owned by the player with a given UUID.
 */
package net.nordelia.oconomy.utils;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullCreator {

    /**
     * A player head whose owner is the player with that UUID.
     */
    public static ItemStack itemFromUuid(UUID uuid) {
        ItemStack item = new ItemStack(Material.PLAYER_HEAD);
        // The meta of a PLAYER_HEAD is a SkullMeta, so this cast holds.
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwningPlayer(Bukkit.getOfflinePlayer(uuid));
        item.setItemMeta(meta);
        return item;
    }
}
