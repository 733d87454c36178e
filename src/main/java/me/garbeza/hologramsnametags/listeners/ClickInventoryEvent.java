/*
 * Handles clicks in a player's paged nametag menu. A click counts only when the open top inventory
 * is the page stored in PlayerData as pageOpening. The click is then cancelled, and the clicked
 * slot's item key picks the action: BACK and NEXT step between pages, CHANGE switches the display
 * type, and NAME_TAG equips or unequips a tag. Each page switch must also update pageOpening,
 * since the next click finds its page by that number.
 */
package me.garbeza.hologramsnametags.listeners;

import me.garbeza.hologramsnametags.manager.data.nametag.NametagData;
import me.garbeza.hologramsnametags.manager.data.player.PlayerData;
import me.garbeza.hologramsnametags.manager.data.player.PlayerDataGui;
import me.garbeza.hologramsnametags.manager.data.player.PlayerDataGuiList;
import me.garbeza.hologramsnametags.manager.storages.StorageApi;
import me.garbeza.hologramsnametags.tools.GuiManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ClickInventoryEvent implements Listener {

    @EventHandler
    public void onClickGui (InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player)) {
            return;
        }

        final Player player = (Player) e.getWhoClicked();
        final PlayerData playerData = StorageApi.getPlayerDataList().getPlayerData(player.getName());
        if (playerData == null) {
            return;
        }

        final PlayerDataGuiList playerDataGuiList = playerData.getPlayerDataGuiList();
        PlayerDataGui playerDataGui = playerDataGuiList.getPlayerDataGui(playerData.getPageOpening());
        if (playerDataGui == null) {
            return;
        }

        final Inventory inventoryOpen = player.getOpenInventory().getTopInventory();
        final Inventory inventoryPlayer = playerDataGui.getInventory();
        if (!inventoryOpen.equals(inventoryPlayer)) {
            return;
        }

        // Cancelling comes before the item checks, so clicks on empty slots or in the player's own
        // inventory are blocked too while the menu is open.
        e.setCancelled(true);

        final ItemStack itemClick = e.getCurrentItem();
        if (itemClick == null || itemClick.getType().equals(Material.AIR)) {
            return;
        }

        // Raw slots past the menu's are the player's own inventory, which holds no menu item.
        GuiManager.ItemManager itemManagerClick = playerDataGui.getItemManager(e.getRawSlot());
        if (itemManagerClick == null) {
            return;
        }

        if (itemManagerClick.getKey() == null) {
            return;
        }

        if (itemManagerClick.getKey().equals(PlayerDataGuiList.Key.BACK.name())) {
            // Pages are numbered from 1, so page 1 has nothing before it.
            if (playerData.getPageOpening() == 1) return;

            playerDataGui = playerDataGuiList.getPlayerDataGui(playerData.getPageOpening() - 1);
            if (playerDataGui == null) {
                return;
            }
            playerDataGui.openInventory(player);
            // pageOpening must follow the shown page, or the next click would be compared against
            // the wrong inventory and ignored.
            playerData.setPageOpening(playerData.getPageOpening() - 1);
            return;
        }

        if (itemManagerClick.getKey().equals(PlayerDataGuiList.Key.NEXT.name())) {
            // With 3 pages, page 3 gives 3 >= 3, so NEXT does nothing.
            if (playerData.getPageOpening() >= playerDataGuiList.getPlayerDataGuiList().size()) {
                return;
            }

            playerDataGui = playerDataGuiList.getPlayerDataGui(playerData.getPageOpening() + 1);
            if (playerDataGui == null) {
                return;
            }

            playerDataGui.openInventory(player);
            playerData.setPageOpening(playerData.getPageOpening() + 1);
            return;
        }

        if (itemManagerClick.getKey().equals(PlayerDataGuiList.Key.CHANGE.name())) {
            // The display type flips between 1 and 2; any value other than 1 becomes 1.
            if (playerDataGuiList.getTypeChangeShow() == 1) {
                playerDataGuiList.renew(2);
            } else {
                playerDataGuiList.renew(1);
            }
            // renew reopens page 1.
            playerData.setPageOpening(1);
            return;
        }

        // Only slots mapped to a nametag go further; other keyed items stop here.
        NametagData nametagData = playerDataGui.getNameTagSlot(e.getRawSlot());
        if (nametagData == null) {
            return;
        }

        //CLICK NAMETAG
        if (itemManagerClick.getKey().equals(PlayerDataGuiList.Key.NAME_TAG.name())) {
            // Operators pass even without the tag's permission.
            boolean clickPermission = player.hasPermission(nametagData.getPermission()) || player.isOp();
            boolean clickHasPick = playerData.getNametagDataListPick().contains(nametagData);

            if (!clickPermission) {
                return;
            }

            if (clickHasPick) {
                playerData.removeNametagDataPickList(nametagData);
            } else {
                // The cap only limits equipping, and unequipping is never blocked by it. With a
                // cap of 3 and 3 tags picked, a fourth click sends the equip-max message and
                // changes nothing.
                if (playerData.getNametagDataListPick().size() >= StorageApi.getNametagDataList().getMaxTags()) {
                    String text = StorageApi.getMessageFile().getEquipMax(StorageApi.getNametagDataList().getMaxTags());
                    player.sendMessage(text);
                    return;
                }
                playerData.addNametagDataPickList(nametagData);
            }

            // Rebuilding with the current display type keeps the same view while showing the
            // changed pick.
            playerDataGuiList.renew(playerDataGuiList.getTypeChangeShow());

            // After renew the page is looked up again by the clicked page's number, so the player
            // is put back on that page; pageOpening is left unchanged here.
            playerDataGui = playerDataGuiList.getPlayerDataGui(playerDataGui.getPage());
            if (playerDataGui == null) return;
            playerDataGui.openInventory(player);
        }


    }
}
