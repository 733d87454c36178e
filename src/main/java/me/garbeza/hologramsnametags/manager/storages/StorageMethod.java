/*
 * Starts, reloads and stops the plugin's runtime state and turns configured buff strings into
 * potion effects. executePlugin rebuilds StorageApi data from the tags file, registers online
 * players and schedules two repeating tasks: one shows or hides each player's hologram by movement
 * and sneaking, the other rotates the shown nametag. reloadPlugin runs disablePlugin, reloads the
 * files, cancels this plugin's tasks and then calls executePlugin again, so the tasks are never
 * doubled.
 */
package me.garbeza.hologramsnametags.manager.storages;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.garbeza.hologramsnametags.manager.data.nametag.NametagData;
import me.garbeza.hologramsnametags.manager.data.player.PlayerData;
import me.garbeza.hologramsnametags.tools.FileManager;
import me.garbeza.hologramsnametags.tools.MethodDefault;

import com.cryptomorin.xseries.XPotion;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StorageMethod {

    /**
     * Get potionEffect all version
     *
     * @param potionEffect String potion name
     * @return PotionEffect
     */
    @Nullable
    public static PotionEffect getPotionEffectAllVersion(@Nonnull String potionEffect) {
        // Input is "NAME" or "NAME:amplifier"; for example "speed:2" gives type SPEED and
        // amplifier 2, and "speed" alone gives amplifier 0.
        String[] potionEffectArray = potionEffect.split(":");
        String potionEffectType = potionEffectArray[0].trim().toUpperCase();
        int amplifier = potionEffectArray.length > 1 ? (int) MethodDefault.formatNumber(potionEffectArray[1].trim(), 0d) : 0;
        // Maximum duration keeps the effect on for as long as the nametag is picked.
        int duration = Integer.MAX_VALUE;

        // The server class package looks like "org.bukkit.craftbukkit.v1_8_R3"; splitting on dots
        // and taking index 3 yields "v1_8_R3".
        String version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
        switch (version) {
            case "v1_13_R1":
            case "v1_13_R2":
            case "v1_12_R1":
            case "v1_11_R1":
            case "v1_10_R1":
            case "v1_9_R1":
            case "v1_9_R2":
            case "v1_8_R1":
            case "v1_8_R2":
            case "v1_8_R3":
                // On these older versions the name goes through XPotion matching; a name that does
                // not match falls back to SLOW instead of returning null.
                Optional<XPotion> optionalXPotion = XPotion.matchXPotion(potionEffectType);
                if (!optionalXPotion.isPresent()) {
                    return new PotionEffect(PotionEffectType.SLOW, duration, amplifier);
                }
                return optionalXPotion.get().buildPotionEffect(duration, amplifier);
            default:
                // On any other version the name must match a Bukkit type exactly, and an unknown
                // name yields null, which callers must handle.
                PotionEffectType type = PotionEffectType.getByName(potionEffectType);
                if (type == null) return null;

                return new PotionEffect(type, duration, amplifier);
        }
    }

    /**
     * Execute plugin
     */
    public static void executePlugin() {
        // Fresh data lists are created first so parsing never appends to entries left from a
        // previous run.
        StorageApi.renew();

        FileManager fileTags = StorageData.getTags();
        // If the tags file is not yet on disk it is reloaded before its sections are read.
        if (fileTags.getFile() == null || !fileTags.getFile().exists()) fileTags.reload();

        ConfigurationSection section = fileTags.getConfigurationSection("");
        if (section != null) {

            // PARSE TAGS
            section.getKeys(false).forEach(sec -> {

                // PERMISSION
                String permission = fileTags.getString(sec + ".Permission", "");

                // TAGS
                List<String> nametags = fileTags.getStringList(sec + ".Tags").stream()
                        .map(MethodDefault::formatColor)
                        .collect(Collectors.toList());

                // BUFFS
                List<String> buffList = fileTags.getStringList(sec + ".Buffs");

                // PERMISSIONS GRANTED WHILE PICKED
                List<String> permissionAdd = fileTags.getStringList(sec + ".PermissionAdd");

                // CREATE DATA
                NametagData nametagData = StorageApi.getNametagDataList().addNametagData(sec, permission);
                // Buffs are stored as raw strings; the nametags were already colour-formatted
                // above.
                buffList.forEach(b -> nametagData.getBuffCustomList().addBuffCustom(b));
                nametags.forEach(n -> nametagData.getNametags().add(n));
                nametagData.getPermissionAdd().addAll(permissionAdd);
            });
        }

        // The limit comes from the data file's MaxTags key and falls back to the config default
        // when the key is absent.
        StorageApi.getNametagDataList().setMaxTags(StorageData.getData()
                .getInt("MaxTags", StorageApi.getConfigData().getMaxTagsDefault()));

        // CREATE PLAYERS DATA
        Bukkit.getOnlinePlayers().forEach(p -> StorageApi.getPlayerDataList().addPlayerData(p.getName()));

        // CHECK MOVE OF PLAYER
        HashMap<Player, Location> locMove = new HashMap<>();
        // Runs every tick; each player's last seen location is kept in locMove so the hologram is
        // visible only while the player stands still and is not sneaking.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(StorageData.getPlugin(), () -> {
            // Players who left are dropped, so the map holds only those online.
            locMove.keySet().retainAll(Bukkit.getOnlinePlayers());
            Bukkit.getOnlinePlayers().forEach(p -> {
                PlayerData playerData = StorageApi.getPlayerDataList().getPlayerData(p.getName());
                // Players without data or without a hologram are skipped and their location is not
                // recorded.
                if (playerData == null) return;

                Hologram hologram = playerData.getHologram();
                if (hologram == null) return;

                Location location = p.getLocation();
                // On the first tick for a player there is no stored location, so the current one
                // is used and the hologram counts as standing still.
                Location locationOld = locMove.getOrDefault(p, location);

                if (p.isSneaking()) { // Hide if sneaking
                    hologram.getVisibilityManager().setVisibleByDefault(false);
                } else { // When not move, show
                    // Only x, y and z are compared, so turning the head while standing still keeps
                    // the hologram visible.
                    hologram.getVisibilityManager().setVisibleByDefault(checkEqualLocation(location, locationOld));
                }
                // Stored after the check so the next tick compares against this tick's position.
                locMove.put(p, location);
            });
        }, 0, 1);

        // TASK CHANGE TAGs
        Bukkit.getScheduler().scheduleSyncRepeatingTask(StorageData.getPlugin(), () -> {
            // Runs every getMedalChangeTime ticks; with two or more picked nametags it advances to
            // the next one and rebuilds the holograms.
            Bukkit.getOnlinePlayers().forEach(p -> {
                PlayerData playerData = StorageApi.getPlayerDataList().getPlayerData(p.getName());
                if (playerData == null) return;

                // 0 OR 1
                if (playerData.getNametagDataListPick().size() == 0 || playerData.getNametagDataListPick().size() == 1)
                    return;

                NametagData nextNametagData = playerData.nextNametagDataCurrent();
                if (nextNametagData == null) return;

                playerData.setHolograms(nextNametagData);
            });
        }, 0, StorageApi.getConfigData().getMedalChangeTime());
    }

    /**
     * Reload plugin
     */
    public static void reloadPlugin() {
        // DISABLE
        disablePlugin();

        // RELOAD
        StorageData.getPlugin().reloadConfig();
        // Files are reloaded after disablePlugin so holograms and buffs are removed using the old
        // data before new data is read.
        StorageData.getTags().reload();
        StorageData.getGui().reload();
        StorageData.getData().reload();

        // Cancelling before executePlugin stops the old movement and rotation tasks, otherwise
        // each reload would add another pair.
        Bukkit.getScheduler().cancelTasks(StorageData.getPlugin());

        // RE EXECUTE
        executePlugin();
    }

    /**
     * Disable plugin
     */
    public static void disablePlugin() {
        // For each player: clears current effects, empties the picked list and reapplies effects
        // from that empty list, then deletes the hologram if present.
        StorageApi.getPlayerDataList().getPlayerDataList().forEach(playerData -> {
            // REMOVE BUFF'S PLAYER
            playerData.clearPotionEffect();

            // REMOVE CACHE
            playerData.getNametagDataListPick().clear();

            // SET BUFF'S PLAYER
            playerData.setPotionEffect();

            //REMOVE HOLOGRAM
            Hologram hologram = playerData.getHologram();
            // Players without a hologram stop here after their effects and picks are cleared.
            if (hologram == null) return;

            hologram.delete();
        });
    }

    /**
     * Check equal location
     *
     * @param location1 Location
     * @param location2 Location
     * @return boolean
     */
    private static boolean checkEqualLocation(@Nonnull Location location1, @Nonnull Location location2) {
        // Exact double comparison of coordinates only; world, yaw and pitch are ignored.
        return location1.getX() == location2.getX()
                && location1.getY() == location2.getY()
                && location1.getZ() == location2.getZ();
    }
}
