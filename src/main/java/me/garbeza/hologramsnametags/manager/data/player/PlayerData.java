/*
 * Tracks one player's nametag state by name: the tags they picked, the tag currently shown in a
 * hologram above them, and their menu pages. Picking or unpicking a tag runs clearPotionEffect,
 * then changes the pick list and the hologram, then runs setPotionEffect, so effects and
 * permissions follow the whole pick list. The hologram is created on first display and reused
 * afterwards, with its lines replaced on each change, and teleportHolograms moves it. The Bukkit
 * Player is looked up by name on each call, so most actions do nothing while the player is
 * offline.
 */
package me.garbeza.hologramsnametags.manager.data.player;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.garbeza.hologramsnametags.manager.data.buff.BuffCustom;
import me.garbeza.hologramsnametags.manager.data.buff.BuffCustomList;
import me.garbeza.hologramsnametags.manager.data.nametag.NametagData;
import me.garbeza.hologramsnametags.manager.storages.StorageApi;
import me.garbeza.hologramsnametags.manager.storages.StorageData;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerData {

    private final String name;
    private Hologram hologram;
    private NametagData nametagDataCurrent;
    private final List<NametagData> nametagDataListPick;
    private final PlayerDataGuiList playerDataGuiList;
    /**
     * Holds the current menu page number, which starts at 1.
     */
    private int pageOpening;

    public PlayerData(@Nonnull String name) {
        this.name = name;
        this.hologram = null;
        this.nametagDataCurrent = null;

        this.nametagDataListPick = new ArrayList<>();

        this.playerDataGuiList = new PlayerDataGuiList(name);
        this.pageOpening = 1;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public Player getPlayer() {
        return Bukkit.getPlayer(this.name);
    }

    @Nullable
    public Hologram getHologram() {
        return hologram;
    }

    @Nullable
    public NametagData getNametagDataCurrent() {
        return nametagDataCurrent;
    }

    public List<NametagData> getNametagDataListPick() {
        return nametagDataListPick;
    }

    public PlayerDataGuiList getPlayerDataGuiList() {
        return playerDataGuiList;
    }

    public int getPageOpening() {
        return pageOpening;
    }

    public void setPageOpening(int pageOpening) {
        this.pageOpening = pageOpening;
    }

    /**
     * Returns the pick that follows the current one, wrapping around to the first. For example,
     * with picks [A, B, C] and current C it returns A, and with [A] and current A it returns A.
     * Returns null when nothing is shown or when the current tag is no longer in the pick list.
     */
    @Nullable
    public NametagData nextNametagDataCurrent() {
        if(this.nametagDataCurrent == null) {
            return null;
        }
        for(int i = 0; i < this.nametagDataListPick.size(); i++) {
            if(!this.nametagDataCurrent.equals(this.nametagDataListPick.get(i))) {
                continue;
            }
            if(i + 1 >= this.nametagDataListPick.size()) {
                return this.nametagDataListPick.get(0);
            }
            return this.nametagDataListPick.get(i + 1);
        }
        return null;
    }

    /**
     * Tạo hologram.
     * Đồng thời tự động change hologram có sẵn nếu đã tồn tại.
     * Set hologram vừa tạo vào giá trị hologram của player.
     */
    public void setHolograms(NametagData nametagData) {
        this.nametagDataCurrent = nametagData;

        // A null tag gives no lines, so the hologram is cleared but kept rather than deleted.
        List<String> textList = nametagData == null ? new ArrayList<>() : nametagData.getNametags();
        Hologram hologram = getHologram();

        if(hologram == null) {
            Player player = getPlayer();
            // With no online player, no hologram can be placed, so the method stops after
            // recording the current tag.
            if(player == null) {
                return;
            }
            Location location = player.getLocation().clone();
            // The hologram is raised by 0.25 for each text line on top of the configured height.
            // For example, a height of 0.5 with three lines gives 1.25 above the player.
            location.add(0, StorageApi.getConfigData().getHeight() + (textList.size() * 0.25), 0);
            hologram = HologramsAPI.createHologram(StorageData.getPlugin(), location);
        }

        hologram.clearLines();
        for(String s: textList) {
            hologram.appendTextLine(s);
        }
        this.teleportHolograms();
        // Stores the hologram so later calls reuse it instead of creating a new one.
        this.hologram = hologram;
    }

    public void teleportHolograms() {
        Player player = getPlayer();
        if(player == null) {
            return;
        }

        NametagData nametagData = getNametagDataCurrent();
        if(nametagData == null) {
            return;
        }

        // Uses the same offset as setHolograms, taken from the current tag's line count, so the
        // hologram stays at a consistent height as it follows the player.
        Location location = player.getLocation().clone();
        location.add(0, StorageApi.getConfigData().getHeight() + (nametagData.getNametags().size() * 0.25), 0);
        Hologram hologram = getHologram();
        if(hologram == null) {
            return;
        }

        hologram.teleport(location);
    }

    /**
     * remove effect hiện tại.
     * Remove nametag có biến nametagData trong NametagDataListPick.
     * Set nametag đầu tiên còn lại trong NametagDataListPick.
     * Thêm effect dựa vào toàn bộ nametag trong NametagDataListPick.
     */
    public void removeNametagDataPickList(@Nonnull NametagData nametagData) {
        // Effects are cleared while the removed tag is still in the list, so its permissions and
        // potion effects are revoked with the others before the remaining picks are reapplied.
        clearPotionEffect();

        this.nametagDataListPick.remove(nametagData);
        if(this.nametagDataListPick.isEmpty()) {
            // With no picks left, the hologram is emptied and the current tag becomes null.
            setHolograms(null);
        } else {
            setHolograms(this.nametagDataListPick.get(0));
        }

        setPotionEffect();
    }

    /**
     * Thêm nametag vào NametagDataListPick.
     * Set nametag mới vừa thêm.
     * Thêm effect dựa vào toàn bộ nametag trong NametagDataListPick.
     */
    public void addNametagDataPickList(@Nonnull NametagData nametagData) {
        // Follows the same order as removal: effects are cleared before the new tag joins the
        // list, then reapplied across the full list, including the new tag.
        clearPotionEffect();

        setHolograms(nametagData);
        this.nametagDataListPick.add(nametagData);

        setPotionEffect();
    }

    /**
     * set effect dựa vào toàn bộ nametag trong NametagDataListPick.
     */
    public void setPotionEffect() {
        Player player = getPlayer();
        if(player == null) {
            return;
        }

        // Grants each permission from each picked tag as true through player.addAttachment, then
        // applies every potion buff of every picked tag.
        this.nametagDataListPick.stream()
                .map(NametagData::getPermissionAdd)
                .forEach(pList -> pList.forEach(p -> player.addAttachment(StorageData.getPlugin()).setPermission(p, true)));

        this.nametagDataListPick.stream()
                .map(NametagData::getBuffCustomList)
                .map(BuffCustomList::getBuffPotionEffectList)
                .forEach(buffs -> buffs.forEach(c -> player.addPotionEffect(c.getPotionEffect())));
    }

    /**
     * Clear effect dựa vào toàn bộ nametag trong NametagDataListPick.
     */
    public void clearPotionEffect() {
        Player player = getPlayer();
        if(player == null) {
            return;
        }

        this.nametagDataListPick.stream()
                .map(NametagData::getPermissionAdd)
                .forEach(pList -> pList.forEach(p -> player.addAttachment(StorageData.getPlugin()).setPermission(p, false)));

        // Potion effects are removed by type only, so an effect of the same type from any other
        // source is removed as well.
        this.nametagDataListPick.stream()
                .map(NametagData::getBuffCustomList)
                .map(BuffCustomList::getBuffPotionEffectList)
                .forEach(buffs -> buffs.forEach(c -> player.removePotionEffect(c.getPotionEffect().getType())));
    }

    /**
     * Lấy amplifier buff exp cao nhất trong toàn bộ nametag trong NametagDataListPick, 0 nếu không có.
     */
    public int getAmplifierBuffExp() {
        // Takes the highest amplifier within each tag's exp buff list, then the highest across
        // tags. For example, tags with amplifiers [1, 3] and [2] give 3, and no picks or no exp
        // buffs give 0.
        return this.nametagDataListPick.stream()
                .map(NametagData::getBuffCustomList)
                .map(BuffCustomList::getBuffExpList)
                .mapToInt(buff -> buff.stream().mapToInt(BuffCustom::getAmplifier).max().orElse(0))
                .max()
                .orElse(0);
    }

    /**
     * Lấy amplifier buff exp SkillAPI cao nhất trong toàn bộ nametag trong NametagDataListPick, 0 nếu không có.
     */
    public int getAmplifierBuffExpSkillApi() {
        // Works like getAmplifierBuffExp, taking the highest amplifier over the SkillAPI exp buff
        // lists instead.
        return this.nametagDataListPick.stream()
                .map(NametagData::getBuffCustomList)
                .map(BuffCustomList::getBuffExpSkillApiList)
                .mapToInt(buff -> buff.stream().mapToInt(BuffCustom::getAmplifier).max().orElse(0))
                .max()
                .orElse(0);
    }
}
