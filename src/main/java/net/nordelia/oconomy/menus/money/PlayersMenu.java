/*
 * Builds a six-row paged inventory menu that shows every player in MoneyManager's cached map as a
 * head icon with their name and balance. INVENTORY builds a new SmartInventory around a new
 * provider on every call. init fills row 0 and row 5 with gray filler panes and pages player icons
 * through rows 1 to 4, 36 per page. Row 5 also holds the previous, close and next buttons. The
 * page buttons open a freshly built menu at the neighbouring page index.
 */
package net.nordelia.oconomy.menus.money;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.nordelia.oconomy.api.inv.ClickableItem;
import net.nordelia.oconomy.api.inv.SmartInventory;
import net.nordelia.oconomy.api.inv.content.InventoryContents;
import net.nordelia.oconomy.api.inv.content.InventoryProvider;
import net.nordelia.oconomy.api.inv.content.Pagination;
import net.nordelia.oconomy.api.inv.content.SlotIterator;
import net.nordelia.oconomy.money.MoneyManager;
import net.nordelia.oconomy.utils.SkullCreator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class PlayersMenu implements InventoryProvider {

    public static SmartInventory INVENTORY() {
        return SmartInventory.builder()
                .id("players")
                .provider(new PlayersMenu())
                .size(6, 9)
                .title(ChatColor.DARK_AQUA + "プレイヤーリスト")
                .closeable(true)
                .build();
    }

    @Override
    public void init(Player player, InventoryContents contents) {
        Pagination pagination = contents.pagination();

        // Copies the cached keys into a list. The order follows the map's iteration order, which
        // HashMap does not define.
        List<UUID> uuids = new ArrayList<>(MoneyManager.get().getMoney().keySet());
        ClickableItem[] items = new ClickableItem[uuids.size()];
        for (int i = 0; i < items.length; i++) {
            // Clicking a player icon only sends a chat message.
            items[i] = ClickableItem.of(createIconSettings(uuids.get(i)),
                    e -> player.sendMessage("何も起きないよ♡"));
        }

        // i steps by 5, so only rows 0 and 5 are filled: the top border and the bottom control
        // bar.
        for (int i = 0; i < 6; i += 5) {
            contents.fillRow(i, ClickableItem.empty(icon -> {
                icon.material = Material.WHITE_STAINED_GLASS_PANE;
                icon.displayName = " ";
                icon.damage = DyeColor.GRAY.ordinal();
            }));
        }

        pagination.setItems(items);
        // 36 is the four middle rows of 9 slots. For example, 80 players give three pages holding
        // 36, 36 and 8 icons.
        pagination.setItemsPerPage(36);

        // Walks left to right from row 1, column 0. allowOverride(false) keeps the walk from
        // replacing slots that already hold an item.
        pagination.addToIterator(contents.newIterator(SlotIterator.Type.HORIZONTAL, 1, 0)
                .allowOverride(false));

        // The previous button appears only when the current page is not the first.
        if (!pagination.isFirst()) {
            contents.set(5, 0, ClickableItem.of(i -> {
                i.material = Material.ARROW;
                i.displayName = ChatColor.GREEN + "前のページ";
                // The +1 turns the zero-based page index into the page number shown to the player.
                i.lore = Collections.singletonList(ChatColor.GRAY + String.valueOf(pagination.previous().getPage() + 1) + " ページ目へ行く");
            }, e -> INVENTORY().open(player, pagination.previous().getPage())));
        }

        contents.set(5, 4, ClickableItem.of(i -> {
            i.material = Material.BARRIER;
            i.displayName = ChatColor.RED + "閉じる";
            i.lore = Collections.singletonList(ChatColor.GRAY + "閉じる");
        }, e -> {
            // Closes the menu first, then plays the chest-close sound at the player's location.
            INVENTORY().close(player);
            player.playSound(player.getLocation(), Sound.BLOCK_CHEST_CLOSE, 10, 1);
        }));

        // The next button appears only when the current page is not the last.
        if (!pagination.isLast()) {
            contents.set(5, 8, ClickableItem.of(i -> {
                i.material = Material.ARROW;
                i.displayName = ChatColor.GREEN + "次のページ";
                i.lore = Collections.singletonList(ChatColor.GRAY + String.valueOf(pagination.next().getPage() + 1) + " ページ目へ行く");
            }, e -> INVENTORY().open(player, pagination.next().getPage())));
        }
    }

    /**
     * The balance text is read now, when the icon is built. The skull and name are applied later,
     * when the returned consumer runs on the item.
     */
    private Consumer<ClickableItem> createIconSettings(UUID uuid) {
        List<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add(ChatColor.GOLD + "所持金: " + MoneyManager.get().getMoney().get(uuid).getBalance() + "円");

        return i -> {
            i.basedItemStack = SkullCreator.itemFromUuid(uuid);
            i.displayName = ChatColor.YELLOW + Bukkit.getOfflinePlayer(uuid).getName();
            i.lore = lore;
        };
    }
}
