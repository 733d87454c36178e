package me.garbeza.hologramsnametags.tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * One command of plugin.yml with its aliases: runs it, completes its words and holds the checks its
 * sub-commands use.
 */
public abstract class CommandManager implements CommandExecutor, TabCompleter {

    private final Plugin plugin;
    private final List<String> names;
    /**
     * Words offered by index ("1"), or by index and the word before it ("1:tags").
     */
    private final HashMap<String, List<String>> tabCompletes;

    public CommandManager(@Nonnull Plugin plugin, @Nonnull String name, @Nonnull String... aliases) {
        this.plugin = plugin;
        this.names = new ArrayList<>(Arrays.asList(aliases));
        this.names.add(0, name);
        this.tabCompletes = new HashMap<>();
    }

    public abstract void executeCommand(@Nonnull CommandSender sender, @Nonnull Command cmd, @Nonnull String label, @Nonnull String[] args);

    /**
     * indicate is the index of the word being completed; null leaves it to the words added here.
     */
    public abstract List<String> executeTabComplete(@Nonnull CommandSender sender, int indicate, @Nonnull String label, @Nonnull String[] args);

    /**
     * Hands the command of plugin.yml this executor and tab completer.
     */
    public void registerCommand() {
        PluginCommand command = this.plugin.getServer().getPluginCommand(this.names.get(0));
        if (command == null) {
            return;
        }
        command.setExecutor(this);
        command.setTabCompleter(this);
    }

    public void addTabComplete(int index, @Nonnull String... words) {
        this.tabCompletes.put(String.valueOf(index), Arrays.asList(words));
    }

    public void addTabComplete(int index, @Nonnull String previousWord, @Nonnull List<String> words) {
        this.tabCompletes.put(index + ":" + previousWord.toLowerCase(), words);
    }

    @Override
    public boolean onCommand(@Nonnull CommandSender sender, @Nonnull Command command, @Nonnull String label, @Nonnull String[] args) {
        executeCommand(sender, command, label, args);
        return true;
    }

    /**
     * The offer of executeTabComplete, else the words added for this place, narrowed to those that start
     * with the word typed so far; null, where neither has any, lets the server offer player names.
     */
    @Override
    public List<String> onTabComplete(@Nonnull CommandSender sender, @Nonnull Command command, @Nonnull String alias, @Nonnull String[] args) {
        int indicate = args.length - 1;
        List<String> words = executeTabComplete(sender, indicate, alias, args);
        if (words == null && indicate > 0) {
            words = this.tabCompletes.get(indicate + ":" + args[indicate - 1].toLowerCase());
        }
        if (words == null) {
            words = this.tabCompletes.get(String.valueOf(indicate));
        }
        if (words == null) {
            return null;
        }
        String typed = args[indicate].toLowerCase();
        return words.stream().filter(w -> w.toLowerCase().startsWith(typed)).collect(Collectors.toList());
    }

    /**
     * Sends the message and returns true when the sender lacks the permission.
     */
    public boolean checkNoPermission(@Nonnull CommandSender sender, @Nonnull String permission, @Nonnull String message) {
        return checkObjectIsFalse(sender.hasPermission(permission), sender, message);
    }

    /**
     * Sends the message and returns true when there are fewer words than length.
     */
    public boolean checkLackOfLength(@Nonnull String[] args, int length, @Nonnull CommandSender sender, @Nonnull String message) {
        return checkObjectIsFalse(args.length >= length, sender, message);
    }

    /**
     * Sends the message and returns true when the object is null.
     */
    public boolean checkObjectIsNull(@Nullable Object object, @Nonnull CommandSender sender, @Nonnull String message) {
        return checkObjectIsFalse(object != null, sender, message);
    }

    /**
     * Sends the message and returns true when the value is false.
     */
    public boolean checkObjectIsFalse(boolean value, @Nonnull CommandSender sender, @Nonnull String message) {
        if (!value) {
            sender.sendMessage(message);
        }
        return !value;
    }

    /**
     * Whether the word at that index exists and is one of the words, case ignored.
     */
    public boolean checkEqualArgs(@Nonnull String[] args, int index, @Nonnull String... words) {
        return args.length > index && Arrays.stream(words).anyMatch(args[index]::equalsIgnoreCase);
    }

    public boolean isUsingMainCommand(@Nonnull Command command) {
        return this.names.stream().anyMatch(command.getName()::equalsIgnoreCase);
    }

    @Nullable
    public Player getPlayerUsingCommand(@Nonnull CommandSender sender) {
        return sender instanceof Player ? (Player) sender : null;
    }
}
