/*
 * Builds and pages one player's nametag menu. renew rebuilds it from page 1: it drops the extra
 * pages, resets the first page, opens it for the player, sorts the registered tags and fills the
 * NAME_TAG slots of the template. It adds a page whenever those slots run out. Each item shows
 * whether its tag is picked, allowed by permission or neither, and each slot is recorded so its
 * page can map it back to the tag.
 */
package me.garbeza.hologramsnametags.manager.data.player;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import me.garbeza.hologramsnametags.manager.data.nametag.NametagData;
import me.garbeza.hologramsnametags.manager.storages.StorageApi;
import me.garbeza.hologramsnametags.tools.GuiManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDataGuiList {

    private final List<PlayerDataGui> playerDataGuiList;
    private final String playerName;
    /**
     * Holds the filter mode of the last renew that reached the sorting step: 2 shows only tags the
     * player has permission for, and any other value shows all tags. It starts at 1.
     */
    private int typeChangeShow;

    public PlayerDataGuiList(String playerName) {
        this.playerDataGuiList = new ArrayList<>();
        this.playerName = playerName;
        this.typeChangeShow = 1;

        // The list holds at least this first page from here on, which getFirstPage and
        // removeNewPage rely on.
        addNewPage();
    }

    //region Menu functions
    public enum Key {
        /**
         * item nametag trong gui
         */
        NAME_TAG,
        /**
         * Button change page back
         */
        BACK,
        /**
         * button change menu show NameTag all or player unlocked
         */
        CHANGE,
        /**
         * button change page next
         */
        NEXT
    }

    public PlayerDataGui addNewPage() {
        // Pages are numbered by position, so page numbers stay 1 to n as long as only the last
        // page is removed.
        int page =  this.playerDataGuiList.size() + 1;
        PlayerDataGui nametagGui = new PlayerDataGui(page);
        nametagGui.renew();
        this.playerDataGuiList.add(nametagGui);
        return nametagGui;
    }

    public void removeNewPage() {
        // Page 1 is never removed, so getFirstPage always finds an element.
        if(this.playerDataGuiList.size() <= 1) {
            return;
        }
        this.playerDataGuiList.remove(this.playerDataGuiList.size() - 1);
    }

    @Nullable
    public PlayerDataGui getPlayerDataGui(int page) {
        return this.playerDataGuiList.stream().filter(n -> n.getPage() == page).findAny().orElse(null);
    }

    public PlayerDataGui getFirstPage() {
        return this.playerDataGuiList.get(0);
    }

    public List<PlayerDataGui> getPlayerDataGuiList() {
        return playerDataGuiList;
    }

    public String getPlayerName() {
        return playerName;
    }

    @Nullable
    public Player getPlayer() {
        return Bukkit.getPlayer(this.playerName);
    }

    public int getTypeChangeShow() {
        return typeChangeShow;
    }

    /**
     * Xóa toàn bộ gui từ page 2 và set page 1 từ default
     * đặt và renew() items page 1
     * Xét tất cả Item có trong item nameTag bằng List slot của page 1
     * Nếu đủ lượt set item thì addNewPage() tạo page mới
     */
    public void renew(int typeChangeShow) {
        while(this.playerDataGuiList.size() > 1) {
            removeNewPage();
        }
        getFirstPage().getInventory().clear();
        getFirstPage().renew();
        getFirstPage().getMapSlotNametags().clear();

        Player player = getPlayer();
        if(player == null) {
            return;
        }

        PlayerData playerData = StorageApi.getPlayerDataList().getPlayerData(player.getName());
        if(playerData == null) {
            return;
        }

        // The open is deferred by openInventory, and the items below are written into the same
        // inventory object, so they are in place when the page is shown.
        getFirstPage().openInventory(player);

        //Lấy list slot name tag có trong CustomItem trên Template trong page 1
        GuiManager.ItemManager itemManager = getFirstPage().getItemManager(Key.NAME_TAG.name());
        if(itemManager == null) {
            return;
        }

        //Sắp xếp nametag: đã selected trước, sau đó là nametag player có quyền
        List<NametagData> nametagDataListSort = StorageApi.getNametagDataList().getNametagDataList();
        if(typeChangeShow == 2) {
            nametagDataListSort = nametagDataListSort.stream()
                    .filter(n -> player.hasPermission(n.getPermission()))
                    .collect(Collectors.toList());
        }
        // The whole comparator is reversed, so picked tags come first, then tags the player has
        // permission for, then the rest. For example, [locked L, allowed A, picked P] sorts to [P,
        // A, L]. The stream sort is stable, so tags keep their registry order within each group.
        nametagDataListSort = nametagDataListSort.stream()
                .sorted(Comparator.comparing((NametagData n) -> playerData.getNametagDataListPick().contains(n))
                        .thenComparing(n -> player.hasPermission(n.getPermission())).reversed())
                .collect(Collectors.toList());

        this.typeChangeShow = typeChangeShow;

        List<Integer> slotNameTagList = itemManager.getSlotList();
        int i = 0;
        PlayerDataGui playerDataGui = getFirstPage();
        // A template with no NAME_TAG slots leaves the menu empty; without this check, every tag
        // would start a new page.
        if(itemManager.getSlotList().size() == 0) {
            return;
        }
        for(NametagData nametagData : nametagDataListSort) {
            // When a page's slots are used up, a new page is added and filling restarts at its
            // first slot. For example, with 3 slots and 7 tags, pages 1 and 2 get 3 tags each and
            // page 3 gets 1.
            if(i >= itemManager.getSlotList().size()) {
                playerDataGui = addNewPage();
                i = 0;
            }
            int slot = slotNameTagList.get(i);
            ItemStack item;
            if(playerData.getNametagDataListPick().contains(nametagData)) {
                item = nametagData.getSelectedItem();
            } else if(nametagData.getPermission() != null && player.hasPermission(nametagData.getPermission())) {
                item = nametagData.getNotSelectedItem();
            } else {
                item = nametagData.getCanNotUseItem();
            }
            playerDataGui.getInventory().setItem(slot, item);
            playerDataGui.getMapSlotNametags().put(slot, nametagData);
            i++;
        }
    }
    //endregion
}
