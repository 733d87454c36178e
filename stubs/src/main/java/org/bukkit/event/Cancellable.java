// Stand-in for the Bukkit API (no registry serves it): an event whose outcome a listener may stop.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
