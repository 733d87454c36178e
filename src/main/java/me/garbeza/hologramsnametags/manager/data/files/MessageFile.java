/*
 * Loads every player-facing message from one of two language configurations, chosen by the
 * configured language, and translates colour codes once while the object is built. Most getters
 * return the cached text as it is. Three getters fill placeholders on each call, so the stored
 * templates keep their tokens. The language choice reads StorageApi's configuration data, so that
 * data must be in place before a MessageFile is created.
 */
package me.garbeza.hologramsnametags.manager.data.files;

import java.util.List;
import java.util.stream.Collectors;

import me.garbeza.hologramsnametags.manager.storages.StorageApi;
import me.garbeza.hologramsnametags.manager.storages.StorageData;
import me.garbeza.hologramsnametags.tools.MethodDefault;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class MessageFile {

    private final List<String> help;
    private final List<String> version;
    private final String setNametag;
    private final String deleteNametag;
    private final String maxTagsNametag;
    private final String createNametag;
    private final String tagSetSuccessful;
    private final String tagRemoveFailed;
    private final String tagRemoveSuccessful;
    private final String effectAddSuccessful;
    private final String effectRemoveSuccessful;
    private final String itemTypeSuccessful;
    private final String itemNameSuccessful;
    private final String itemLoreAddSuccessful;
    private final String itemLoreRemoveSuccessful;
    private final String equipMax;
    private final String reload;
    private final String noPermission;
    private final String errorCommand;
    private final String errorPlayer;
    private final String errorNametag;
    private final String errorEffect;

    public MessageFile() {
        FileConfiguration file;
        // Only the exact, case-sensitive value "vi" selects getVi. Any other value, including the
        // empty default from ConfigFile, falls back to getEn.
        if(StorageApi.getConfigData().getLanguage().equals("vi")) {
            file = StorageData.getVi();
        } else {
            file = StorageData.getEn();
        }

        // List messages are coloured line by line. Bukkit's getStringList gives an empty list for
        // a missing key, so help and version then send nothing.
        this.help = file.getStringList("Help").stream().map(MethodDefault::formatColor).collect(Collectors.toList());
        this.version = file.getStringList("Version").stream().map(MethodDefault::formatColor).collect(Collectors.toList());
        // Each single message defaults to the empty string when its key is absent, so formatColor
        // receives a non-null value from these reads.
        this.setNametag = MethodDefault.formatColor(file.getString("SetNametag", ""));
        this.deleteNametag = MethodDefault.formatColor(file.getString("DeleteNametag", ""));
        this.maxTagsNametag = MethodDefault.formatColor(file.getString("MaxTagsNametag", ""));
        this.createNametag = MethodDefault.formatColor(file.getString("CreateNametag", ""));
        this.tagSetSuccessful = MethodDefault.formatColor(file.getString("TagSetSuccessful", ""));
        this.tagRemoveFailed = MethodDefault.formatColor(file.getString("TagRemoveFailed", ""));
        this.tagRemoveSuccessful = MethodDefault.formatColor(file.getString("TagRemoveSuccessful", ""));
        this.effectAddSuccessful = MethodDefault.formatColor(file.getString("EffectAddSuccessful", ""));
        this.effectRemoveSuccessful = MethodDefault.formatColor(file.getString("EffectRemoveSuccessful", ""));
        this.itemTypeSuccessful = MethodDefault.formatColor(file.getString("ItemTypeSuccessful", ""));
        this.itemNameSuccessful = MethodDefault.formatColor(file.getString("ItemNameSuccessful", ""));
        this.itemLoreAddSuccessful = MethodDefault.formatColor(file.getString("ItemLoreAddSuccessful", ""));
        this.itemLoreRemoveSuccessful = MethodDefault.formatColor(file.getString("itemLoreRemoveSuccessful", ""));
        this.equipMax = MethodDefault.formatColor(file.getString("EquipMax", ""));
        this.reload = MethodDefault.formatColor(file.getString("Reload", ""));
        this.noPermission = MethodDefault.formatColor(file.getString("NoPermission", ""));
        this.errorCommand = MethodDefault.formatColor(file.getString("ErrorCommand", ""));
        this.errorPlayer = MethodDefault.formatColor(file.getString("ErrorPlayer", ""));
        this.errorNametag = MethodDefault.formatColor(file.getString("ErrorNametag", ""));
        this.errorEffect = MethodDefault.formatColor(file.getString("ErrorEffect", ""));
    }

    public List<String> getHelp() {
        return help;
    }

    public List<String> getVersion() {
        return version;
    }

    /**
     * Replaces tokens in the already coloured template on every call, and String.replace swaps
     * every occurrence. For example, "<player> wears <name>" with player Alex and name vip gives
     * "Alex wears vip".
     */
    public String getSetNametag(Player player, String name) {
        return setNametag
                .replace("<player>", player.getName())
                .replace("<name>", name);
    }

    public String getDeleteNametag() {
        return deleteNametag;
    }

    public String getMaxTagsNametag() {
        return maxTagsNametag;
    }

    /**
     * This message uses the short token <perm>, unlike the <permission> token that NametagData
     * fills in item text, so templates for it must use the short form.
     */
    public String getCreateNametag(String name, String permission) {
        return createNametag
                .replace("<name>", name)
                .replace("<perm>", permission);
    }

    public String getTagSetSuccessful() {
        return tagSetSuccessful;
    }

    public String getTagRemoveFailed() {
        return tagRemoveFailed;
    }

    public String getTagRemoveSuccessful() {
        return tagRemoveSuccessful;
    }

    public String getEffectAddSuccessful() {
        return effectAddSuccessful;
    }

    public String getEffectRemoveSuccessful() {
        return effectRemoveSuccessful;
    }

    public String getItemTypeSuccessful() {
        return itemTypeSuccessful;
    }

    public String getItemNameSuccessful() {
        return itemNameSuccessful;
    }

    public String getItemLoreAddSuccessful() {
        return itemLoreAddSuccessful;
    }

    public String getItemLoreRemoveSuccessful() {
        return itemLoreRemoveSuccessful;
    }

    /**
     * The number is turned into text with String.valueOf, so a value of 3 turns each "<value>"
     * into "3".
     */
    public String getEquipMax(int value) {
        return equipMax.replace("<value>", String.valueOf(value));
    }

    public String getReload() {
        return reload;
    }

    public String getNoPermission() {
        return noPermission;
    }

    public String getErrorCommand() {
        return errorCommand;
    }

    public String getErrorPlayer() {
        return errorPlayer;
    }

    public String getErrorNametag() {
        return errorNametag;
    }

    public String getErrorEffect() {
        return errorEffect;
    }
}
