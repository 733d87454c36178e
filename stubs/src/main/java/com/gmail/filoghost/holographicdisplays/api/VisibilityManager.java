// Stand-in for HolographicDisplays' API (no registry serves it): whether players see a hologram.
package com.gmail.filoghost.holographicdisplays.api;

public interface VisibilityManager {
    void setVisibleByDefault(boolean visibleByDefault);
}
