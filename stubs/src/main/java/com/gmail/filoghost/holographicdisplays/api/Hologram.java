// Stand-in for HolographicDisplays' API (no registry serves it): floating lines of text at a place.
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Location;

public interface Hologram {
    void appendTextLine(String text);

    void clearLines();

    void teleport(Location location);

    void delete();

    VisibilityManager getVisibilityManager();
}
