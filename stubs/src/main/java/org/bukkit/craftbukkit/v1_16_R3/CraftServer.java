// Stand-in for a Bukkit server (CraftBukkit for Minecraft 1.16.5), which no registry serves: it loads the
// plug-ins, runs their commands, events and tasks, holds the players, and prints what they would see. Its
// package names the server version, as on a real server. The built-in plug-ins HolographicDisplays and
// SkillAPI stand in for those plug-ins (see the stand-ins of their APIs).
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Loads and enables plug-ins, routes commands, tab completion and events to them, and keeps the
 * online players. Unlike CraftBukkit, it calls listeners in the order they were registered, with
 * no event priorities.
 */
public final class CraftServer implements Server, PluginManager {
    private final PrintStream out;
    private final File pluginsFolder;
    private final Logger logger;
    private final CraftScheduler scheduler = new CraftScheduler(this);
    private final JavaPluginLoader loader = new JavaPluginLoader(this);
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print("[to CONSOLE] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public boolean isOp() {
            return true;
        }
    };

    public CraftServer(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        this.logger = logger(null);
        Bukkit.setServer(this);
    }

    public void print(String line) {
        out.println(line);
    }

    private Logger logger(String prefix) {
        Logger log = Logger.getAnonymousLogger();
        log.setUseParentHandlers(false);
        log.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                StringWriter thrown = new StringWriter();
                if (record.getThrown() != null) record.getThrown().printStackTrace(new PrintWriter(thrown));
                print("[" + record.getLevel() + "] " + (prefix == null ? "" : "[" + prefix + "] ") + record.getMessage()
                        + (record.getThrown() == null ? "" : "\n" + thrown.toString().trim()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return log;
    }

    /**
     * Loads the built-in HolographicDisplays and SkillAPI (less those left out), each jar of the plugins
     * folder and the extra jars or classes folders, then enables them, each after those it soft-depends on.
     */
    public void loadPlugins(List<File> extra, Set<String> without) {
        for (String name : new String[] {"HolographicDisplays", "SkillAPI"}) {
            if (without.contains(name)) continue;
            plugins.add(loader.initialize(new JavaPlugin() { }, new PluginDescriptionFile(name, "1.0", name),
                    new File(pluginsFolder, name), logger(name), null));
        }
        List<File> sources = new ArrayList<>();
        File[] jars = pluginsFolder.listFiles((dir, file) -> file.endsWith(".jar"));
        if (jars != null) sources.addAll(Arrays.asList(jars));
        sources.addAll(extra);
        for (File source : sources) {
            try {
                PluginDescriptionFile description = loader.getPluginDescription(source);
                if (description == null) continue;
                JavaPlugin plugin = loader.loadPlugin(source, description, new File(pluginsFolder, description.getName()), logger(description.getName()));
                plugins.add(plugin);
                description.getCommands().forEach((name, aliases) -> {
                    PluginCommand command = new PluginCommand(name, plugin);
                    commands.put(name.toLowerCase(Locale.ENGLISH), command);
                    aliases.forEach(alias -> commands.putIfAbsent(alias.toLowerCase(Locale.ENGLISH), command));
                });
            } catch (Exception e) {
                logger.log(Level.SEVERE, "Could not load '" + source + "'", e);
            }
        }
        List<JavaPlugin> pending = new ArrayList<>(plugins);
        while (!pending.isEmpty()) {
            // Only softdepend orders enabling here; depend and loadbefore, which Bukkit also
            // honours, are not read, and where no pending plug-in is free of pending
            // soft-dependencies, the first pending one is taken.
            JavaPlugin next = pending.stream()
                    .filter(p -> p.getDescription().getSoftDepend().stream().noneMatch(d -> pending.stream().anyMatch(q -> q.getName().equals(d))))
                    .findFirst().orElse(pending.get(0));
            pending.remove(next);
            next.getLogger().info("Enabling " + next.getDescription().getFullName());
            try {
                loader.enablePlugin(next);
            } catch (Throwable e) {
                logger.log(Level.SEVERE, "Error occurred while enabling " + next.getDescription().getFullName(), e);
                disablePlugin(next);
            }
        }
    }

    private void disablePlugin(JavaPlugin plugin) {
        if (plugin.isEnabled()) {
            plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
            try {
                loader.disablePlugin(plugin);
            } catch (Throwable e) {
                logger.log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName(), e);
            }
        }
        scheduler.cancelTasks(plugin);
        listeners.removeIf(listener -> listener[0] == plugin);
    }

    /** Disables the plug-ins, the last enabled first. */
    public void shutdown() {
        for (int i = plugins.size() - 1; i >= 0; i--) disablePlugin(plugins.get(i));
        print("Server stopped");
    }

    public void tick() {
        scheduler.tick();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /** Adds the player, then fires PlayerJoinEvent. */
    public CraftPlayer join(String name) {
        CraftPlayer player = new CraftPlayer(this, name);
        players.put(name.toLowerCase(Locale.ENGLISH), player);
        print("[" + name + "] joined");
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Runs a command line, its first word the command's name or alias. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase(Locale.ENGLISH));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        if (!command.getPlugin().isEnabled()) {
            sender.sendMessage("Cannot execute command '" + words[0] + "' in plugin " + command.getPlugin().getDescription().getFullName() + " - plugin is disabled.");
            return false;
        }
        // Bukkit hands a command with no executor to its plug-in's onCommand; here that returns
        // false. Unlike Bukkit, the sender's permission is never tested, and a false result sends
        // no usage message.
        if (command.getExecutor() == null) return false;
        try {
            return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            logger.log(Level.SEVERE, "Exception while executing '" + commandLine + "' in " + command.getPlugin().getDescription().getFullName(), e);
            return false;
        }
    }

    /** The words offered for the last word of a partial command line; where the command offers none, the online players' names. */
    public List<String> tabComplete(CommandSender sender, String partialLine) {
        String[] words = partialLine.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase(Locale.ENGLISH));
        if (command == null || words.length < 2 || !command.getPlugin().isEnabled()) return Collections.emptyList();
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        List<String> offer = command.getTabCompleter() == null ? null : command.getTabCompleter().onTabComplete(sender, command, words[0], args);
        if (offer != null) return offer;
        String last = args[args.length - 1].toLowerCase(Locale.ENGLISH);
        return players.values().stream().map(Player::getName)
                .filter(name -> name.toLowerCase(Locale.ENGLISH).startsWith(last)).collect(Collectors.toList());
    }

    @Override
    public String getVersion() {
        // A fixed string, not the build's own version that a real server reports.
        return "stand-in (MC: 1.16.5)";
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    @Override
    public CraftPlayer getPlayer(String name) {
        return players.get(name.toLowerCase(Locale.ENGLISH));
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ENGLISH));
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored, unlike Bukkit, which keeps it as the inventory's holder.
        return new CraftInventory(size, title);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Bukkit throws when the plug-in is not enabled and checks that the parameter is an Event;
        // neither check is made here, and only public methods are scanned.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                listeners.add(new Object[] {plugin, listener, method});
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Object[] listener : new ArrayList<>(listeners)) {
            Method method = (Method) listener[2];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(listener[1], event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                logger.log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                        + ((Plugin) listener[0]).getDescription().getFullName(), e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        Plugin plugin = getPlugin(name);
        return plugin != null && plugin.isEnabled();
    }
}
