// Stand-in for the Minecraft server that hosts a Bukkit plug-in (the host program is not rebuilt here):
// it reads plugin.yml from the class path, enables that plug-in with plugins/<name>/ as its data folder,
// and lets console lines make players join, give them permissions, run their commands and click their
// open inventory. What players are sent, hear and see is printed with their name.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {

    private static final Logger LOG = Logger.getLogger("Server");
    private static final String USAGE = "Lines: join <player> | op <player> | perm <player> <node> | "
            + "cmd <player> <command and arguments> | click <player> <slot> | stop";

    private final PrintStream out;
    private final JavaPlugin plugin;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<UUID, StandInPlayer> players = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(Listener listener, Method method) {
    }

    /** Loads and enables the plug-in whose plugin.yml is on the class path, under workDir/plugins/. */
    @SuppressWarnings("unchecked")
    public ConsoleServer(File workDir, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.setServer(this);
        Map<String, Object> description;
        try (InputStream in = ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        // The main class comes from the class path through the server's own class loader; Bukkit
        // gives each plug-in a separate class loader.
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(workDir, "plugins/" + name));
        for (String label : ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()) {
            commands.put(label, new PluginCommand(label, plugin));
        }
        plugin.onEnable();
        out.println("Enabled " + name + ". " + USAGE);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s %3$s] %5$s%6$s%n");
        ConsoleServer server = new ConsoleServer(new File("."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.handle(line)) {
            // one line at a time until stop or the end of input
        }
        server.stop();
    }

    /** Runs one console line; returns false for stop. */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+", 3);
        try {
            switch (words[0]) {
                case "join" -> join(words[1]);
                case "op" -> player(words[1]).op = true;
                case "perm" -> player(words[1]).permissions.add(words[2]);
                case "cmd" -> command(player(words[1]), words[2]);
                case "click" -> click(player(words[1]), Integer.parseInt(words[2]));
                case "stop" -> {
                    return false;
                }
                case "" -> {
                }
                default -> out.println(USAGE);
            }
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException ex) {
            out.println((ex instanceof ArrayIndexOutOfBoundsException ? "" : ex.getMessage() + ". ") + USAGE);
        }
        return true;
    }

    public void stop() {
        plugin.onDisable();
        out.println("Stopped");
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = (StandInPlayer) getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " has not joined");
        }
        return player;
    }

    /** The same name always gets the same offline-mode UUID, so it is the same player after a restart. */
    private void join(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        StandInPlayer player = players.computeIfAbsent(id, key -> new StandInPlayer(name, id));
        out.println(name + " joined the game");
        callEvent(new PlayerJoinEvent(player, name + " joined the game"));
    }

    private void command(StandInPlayer player, String line) {
        String[] words = line.replaceFirst("^/", "").split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException ex) {
            player.sendMessage("An internal error occurred while attempting to perform this command");
            LOG.log(Level.SEVERE, "Exception executing command '" + line + "' for " + player.name, ex);
        }
    }

    /** An uncancelled click takes the clicked item out of the inventory. */
    private void click(StandInPlayer player, int slot) {
        StandInInventory inventory = player.open;
        if (inventory == null) {
            throw new IllegalArgumentException(player.name + " has no inventory open");
        }
        InventoryClickEvent event = new InventoryClickEvent(player, slot);
        callEvent(event);
        if (!event.isCancelled() && slot < inventory.getSize() && inventory.getItem(slot) != null) {
            out.println("[" + player.name + "] took " + inventory.getItem(slot).getType() + " from slot " + slot);
            inventory.setItem(slot, null);
        }
    }

    private void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (ReflectiveOperationException ex) {
                    LOG.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), ex.getCause());
                }
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only methods declared by the listener's own class are found. Bukkit also takes public
        // handler methods inherited from superclasses, and it logs, rather than skips, a handler
        // whose parameter is wrong.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method));
            }
        }
    }

    @Override
    public Player getPlayer(String name) {
        // Only a whole name matches, with case ignored, and a player who joined is never removed.
        // Bukkit also accepts the start of an online player's name.
        return players.values().stream().filter(p -> p.name.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        if (players.containsKey(id)) {
            return players.get(id);
        }
        return new OfflinePlayer() {
            @Override
            public String getName() {
                return null;
            }

            @Override
            public UUID getUniqueId() {
                return id;
            }
        };
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        // The lookup is case-sensitive, by the label as plugin.yml spells it; Bukkit lower-cases
        // the name and also knows aliases and plugin:label forms.
        return commands.get(name);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The holder is ignored and the size is not checked; Bukkit rejects any size that is not a
        // multiple of 9 from 9 to 54.
        return new StandInInventory(size, title);
    }

    private static final class StandInInventory implements Inventory {
        private final ItemStack[] items;
        private final String title;

        StandInInventory(int size, String title) {
            this.items = new ItemStack[size];
            this.title = title;
        }

        @Override
        public int getSize() {
            return items.length;
        }

        @Override
        public ItemStack getItem(int index) {
            return items[index];
        }

        @Override
        public void setItem(int index, ItemStack item) {
            items[index] = item;
        }
    }

    private final class StandInPlayer implements Player {
        private final String name;
        private final UUID id;
        private final Set<String> permissions = new HashSet<>();
        private boolean op;
        private StandInInventory open;

        StandInPlayer(String name, UUID id) {
            this.name = name;
            this.id = id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public UUID getUniqueId() {
            return id;
        }

        /** Operators have every node, as on a server where the plug-in declares no permissions. */
        @Override
        public boolean hasPermission(String node) {
            return op || permissions.contains(node);
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public Location getLocation() {
            return new Location();
        }

        @Override
        public void playSound(Location location, Sound sound, float volume, float pitch) {
            out.println("[" + name + "] hears " + sound);
        }

        /** Prints the title and every filled slot: material, name, lore and a head's owner. */
        @Override
        public InventoryView openInventory(Inventory inventory) {
            closeInventory();
            open = (StandInInventory) inventory;
            out.println("[" + name + "] sees \"" + open.title + "\" (" + open.getSize() + " slots)");
            for (int slot = 0; slot < open.getSize(); slot++) {
                ItemStack item = open.getItem(slot);
                if (item != null) {
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    out.println("  " + slot + ": " + item.getType() + " \"" + meta.getDisplayName() + "\" "
                            + meta.getLore() + (meta.getOwningPlayer() == null ? ""
                            : " owner " + meta.getOwningPlayer().getName()));
                }
            }
            return new InventoryView() {
            };
        }

        @Override
        public void closeInventory() {
            if (open != null) {
                callEvent(new InventoryCloseEvent(this));
                open = null;
                out.println("[" + name + "] closed the inventory");
            }
        }
    }
}
