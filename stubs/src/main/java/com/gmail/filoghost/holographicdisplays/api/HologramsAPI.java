// Stand-in for HolographicDisplays' API (no registry serves it): makes holograms, which hold their lines,
// place and visibility, and print each change through the server's log.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public final class HologramsAPI {
    private static int created;

    private HologramsAPI() {
    }

    /**
     * The plugin argument is ignored here, while HolographicDisplays ties each hologram to the
     * plugin that made it.
     */
    public static Hologram createHologram(Plugin plugin, Location source) {
        return new StandInHologram(++created, source);
    }

    private static final class StandInHologram implements Hologram, VisibilityManager {
        private final int id;
        private final List<String> lines = new ArrayList<>();
        private Location location;
        private boolean visibleByDefault = true;

        StandInHologram(int id, Location location) {
            this.id = id;
            this.location = location.clone();
            print("created at " + location);
        }

        private void print(String change) {
            Bukkit.getLogger().info("[HolographicDisplays] hologram " + id + " " + change);
        }

        @Override
        public void appendTextLine(String text) {
            lines.add(text);
            print("line " + lines.size() + ": " + text);
        }

        @Override
        public void clearLines() {
            lines.clear();
            print("lines cleared");
        }

        @Override
        public void teleport(Location location) {
            if (location.toString().equals(this.location.toString())) return;
            this.location = location.clone();
            print("moved to " + location);
        }

        @Override
        public void delete() {
            // Only logs and keeps the lines and place, while HolographicDisplays removes the
            // hologram from the world.
            print("deleted");
        }

        @Override
        public VisibilityManager getVisibilityManager() {
            return this;
        }

        @Override
        public void setVisibleByDefault(boolean visibleByDefault) {
            if (this.visibleByDefault == visibleByDefault) return;
            this.visibleByDefault = visibleByDefault;
            print(visibleByDefault ? "shown" : "hidden");
        }
    }
}
