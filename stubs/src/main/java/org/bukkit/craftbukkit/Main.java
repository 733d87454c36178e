// Stand-in for a Bukkit server's start and console (no registry serves one). Options: --plugins <folder>
// (default plugins), --plugin <jar or classes folder> (loaded beside the folder's jars), --without <name>
// (leaves the built-in HolographicDisplays or SkillAPI out). Each line of the input is a console verb
// (see README.md), and one tick passes after it; "stop" or the end of the input stops the server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.sucy.skill.api.player.PlayerData;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws IOException {
        run(args, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    public static void run(String[] options, BufferedReader in, PrintStream out) throws IOException {
        File pluginsFolder = new File("plugins");
        List<File> extra = new ArrayList<>();
        Set<String> without = new HashSet<>();
        for (int i = 0; i + 1 < options.length; i += 2) {
            if (options[i].equals("--plugins")) pluginsFolder = new File(options[i + 1]);
            else if (options[i].equals("--plugin")) extra.add(new File(options[i + 1]));
            else if (options[i].equals("--without")) without.add(options[i + 1]);
        }
        CraftServer server = new CraftServer(pluginsFolder, out);
        server.loadPlugins(extra, without);
        server.tick();
        server.print("Done: type console verbs, or stop");
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.trim().isEmpty()) continue;
            try {
                execute(server, line);
            } catch (RuntimeException e) {
                server.print("Cannot run '" + line + "': " + e);
            }
            // A real server ticks on its own clock, about twenty times a second; here time moves
            // only with the input, one tick after each non-blank line (blank lines pass none), so
            // "tick 5" passes five in all: four from its loop plus this one.
            server.tick();
        }
        server.shutdown();
    }

    private static void execute(CraftServer server, String line) {
        String[] words = line.trim().split(" +");
        int colon = line.indexOf(": ");
        if (colon > 0 && !line.substring(0, colon).contains(" ")) {
            server.dispatchCommand(player(server, line.substring(0, colon)), command(line.substring(colon + 2)));
            return;
        }
        switch (words[0]) {
            case "join":
                server.join(words[1]);
                break;
            case "op":
                player(server, words[1]).setOp(true);
                break;
            case "perm":
                player(server, words[1]).setPermission(words[2], true);
                break;
            case "move":
                player(server, words[1]).move(new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                break;
            case "sneak":
                player(server, words[1]).setSneaking(words[2].equals("on"));
                break;
            case "click":
                player(server, words[1]).click(Integer.parseInt(words[2]));
                break;
            case "give":
                player(server, words[1]).give(Integer.parseInt(words[2]), Material.valueOf(words[3]));
                break;
            case "exp":
                player(server, words[1]).giveExp(Integer.parseInt(words[2]));
                break;
            case "skillexp":
                if (!server.isPluginEnabled("SkillAPI")) server.print("SkillAPI is not enabled");
                else new PlayerData(player(server, words[1])).giveExp(Double.parseDouble(words[2]));
                break;
            case "tab":
                String partial = line.replaceFirst("^\\s*tab +\\S+ ", "");
                server.print("[" + words[1] + "] tab: " + server.tabComplete(player(server, words[1]), command(partial)));
                break;
            case "tick":
                for (int i = 1; i < Integer.parseInt(words[1]); i++) server.tick();
                break;
            default:
                server.dispatchCommand(server.getConsoleSender(), command(line.trim()));
        }
    }

    private static String command(String line) {
        return line.startsWith("/") ? line.substring(1) : line;
    }

    private static CraftPlayer player(CraftServer server, String name) {
        CraftPlayer player = server.getPlayer(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " is online");
        return player;
    }
}
