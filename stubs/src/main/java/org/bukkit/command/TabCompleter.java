// Stand-in for the Bukkit API (no registry serves it): offers the words of a command; null leaves it to the server.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
