// Stand-in for a Bukkit server's player (no registry serves one): a player driven by console verbs, who
// prints what they see: messages, menus, effects and permissions.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class CraftPlayer implements Player {
    private final CraftServer server;
    private final String name;
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private Location location = new Location(0, 64, 0);
    private boolean sneaking;
    private boolean op;
    private final CraftInventory ownInventory = new CraftInventory(36, "Inventory");
    private InventoryView view = new InventoryView(new CraftInventory(5, "Crafting"), ownInventory);

    CraftPlayer(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    private void print(String text) {
        server.print("[" + name + "] " + text);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[to " + name + "] " + message);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
        print("op: " + op);
    }

    /** Ops hold every permission that is not set false. */
    @Override
    public boolean hasPermission(String permission) {
        Boolean value = permissions.get(permission.toLowerCase(Locale.ENGLISH));
        // An unset permission falls back to op status alone, while a real server uses a registered
        // permission's declared default and only falls back to op for unregistered ones.
        return value != null ? value : op;
    }

    public void setPermission(String permission, boolean value) {
        permissions.put(permission.toLowerCase(Locale.ENGLISH), value);
        print("permission " + permission + ": " + value);
    }

    @Override
    public PermissionAttachment addAttachment(Plugin plugin) {
        return new PermissionAttachment(this::setPermission);
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    /** Sets the place, then fires PlayerMoveEvent. */
    public void move(Location to) {
        location = to.clone();
        server.callEvent(new PlayerMoveEvent(this));
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        print("effect added: " + effect.getType().getName() + " " + effect.getAmplifier());
        return true;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) print("effect removed: " + type.getName());
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        // No InventoryCloseEvent for the old view and no InventoryOpenEvent for the new one is
        // fired here, so the view always opens, while CraftBukkit fires both and lets listeners
        // cancel the opening.
        view = new InventoryView(inventory, ownInventory);
        CraftInventory top = (CraftInventory) inventory;
        print("opens \"" + top.getTitle() + "\" (" + top.getSize() + " slots)");
        for (int slot = 0; slot < top.getSize(); slot++) {
            ItemStack item = top.getItem(slot);
            if (item != null && item.getType() != Material.AIR) print("  slot " + slot + ": " + item);
        }
        return view;
    }

    /**
     * Clicks a raw slot of the open view, past the top inventory's a slot of the player's own; a click that no
     * listener cancels takes the item out.
     */
    public void click(int slot) {
        InventoryClickEvent event = new InventoryClickEvent(this, slot);
        ItemStack item = event.getCurrentItem();
        server.callEvent(event);
        if (event.isCancelled()) {
            print("click on slot " + slot + " cancelled");
        } else if (item == null || item.getType() == Material.AIR) {
            print("clicks empty slot " + slot);
        } else {
            // The item just leaves the slot here, while on a real server an uncancelled pickup
            // moves it to the cursor.
            event.getClickedInventory().setItem(event.getSlot(), null);
            print("takes " + item + " from slot " + slot);
        }
    }

    /** Puts an item of that type into a slot of the player's own inventory. */
    public void give(int slot, Material type) {
        ownInventory.setItem(slot, new ItemStack(type));
        print("holds " + type + " in slot " + slot);
    }

    /** Picks up vanilla experience: fires PlayerExpChangeEvent and prints the amount it comes to. */
    public void giveExp(int amount) {
        PlayerExpChangeEvent event = new PlayerExpChangeEvent(this, amount);
        server.callEvent(event);
        // Only the amount is printed and no level or total is kept, while Bukkit's own
        // Player.giveExp fires no PlayerExpChangeEvent; a real server raises that event when an
        // orb is picked up.
        print("exp gained: " + event.getAmount());
    }
}
