/*
 * Central lazy holder for the plugin's shared player, config, message and nametag data objects,
 * each created on first access and then reused. renew swaps in fresh player, config and nametag
 * instances, so any reference taken before a renew goes stale.
 */
package me.garbeza.hologramsnametags.manager.storages;

import me.garbeza.hologramsnametags.manager.data.files.ConfigFile;
import me.garbeza.hologramsnametags.manager.data.files.MessageFile;
import me.garbeza.hologramsnametags.manager.data.nametag.NametagDataList;
import me.garbeza.hologramsnametags.manager.data.player.PlayerDataList;

public class StorageApi {
    /**
     * Shared by every caller through the static getters below; null until first requested or
     * renewed.
     */
    private static PlayerDataList playerDataList;
    private static ConfigFile configData;
    private static MessageFile messageFile;
    private static NametagDataList nametagDataList;

    /**
     * PlayerDataList
     *
     * @return PlayerDataList
     */
    public static PlayerDataList getPlayerDataList() {
        // Lazy creation; there is no locking, so the first call is expected on one thread.
        if (playerDataList == null) {
            playerDataList = new PlayerDataList();
        }
        return playerDataList;
    }

    /**
     * ConfigFile
     *
     * @return ConfigFile
     */
    public static ConfigFile getConfigData() {
        if (configData == null) {
            configData = new ConfigFile();
        }
        return configData;
    }

    /**
     * MessageFile
     *
     * @return MessageFile
     */
    public static MessageFile getMessageFile() {
        if (messageFile == null) {
            messageFile = new MessageFile();
        }
        return messageFile;
    }

    /**
     * NametagDataList
     *
     * @return NametagDataList
     */
    public static NametagDataList getNametagDataList() {
        if (nametagDataList == null) {
            nametagDataList = new NametagDataList();
        }
        return nametagDataList;
    }


    /**
     * Renew player, config and nametag data
     */
    public static void renew() {
        // messageFile is left untouched here, so message data survives a renew while the other
        // three start over.
        playerDataList = new PlayerDataList();
        configData = new ConfigFile();
        nametagDataList = new NametagDataList();
    }
}
