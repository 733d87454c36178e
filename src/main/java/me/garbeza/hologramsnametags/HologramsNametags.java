/*
 * Starts the plugin and shuts it down. On enable it first needs HolographicDisplays to be enabled,
 * and otherwise disables itself and stops. Next it writes the default config, tags, GUI and
 * language files and creates the data file. Storage startup, the main command and the listeners
 * are left to a scheduled sync task. On disable, all shutdown work is handed to
 * StorageMethod.disablePlugin.
 */
package me.garbeza.hologramsnametags;

import java.util.Arrays;
import java.util.List;

import me.garbeza.hologramsnametags.commands.MainCommand;
import me.garbeza.hologramsnametags.listeners.BuffCustomEvent;
import me.garbeza.hologramsnametags.listeners.ClickInventoryEvent;
import me.garbeza.hologramsnametags.listeners.JoinQuitEvent;
import me.garbeza.hologramsnametags.listeners.MoveEvent;
import me.garbeza.hologramsnametags.listeners.SkillApiEvent;
import me.garbeza.hologramsnametags.manager.storages.StorageData;
import me.garbeza.hologramsnametags.manager.storages.StorageMethod;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class HologramsNametags extends JavaPlugin {
    @Override
    public void onEnable() {
        // When the check fails, the plugin has already disabled itself, so returning here stops
        // any files from being written or tasks from being scheduled.
        if (!registerHolographicApi()) return;

        registerFiles();

        // The task runs later on the main server thread. Because storage is started inside it
        // before the command and listeners are registered, neither is reachable until
        // executePlugin has run.
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, () -> {
            StorageMethod.executePlugin();

            registerCommand();
            registerListener();

        });
    }

    @Override
    public void onDisable() {
        StorageMethod.disablePlugin();
    }

    private void registerFiles() {
        // GENERATE FILE
        this.saveDefaultConfig();
        StorageData.getTags().copyDefault();
        StorageData.getData().createFile();
        StorageData.getGui().copyDefault();

        // Both language files go into a "language" subfolder and are filled from their bundled
        // defaults.
        StorageData.getVi().createFolder("language").copyDefault();
        StorageData.getEn().createFolder("language").copyDefault();
    }

    private void registerListener() {
        List<Listener> listenerList = Arrays.asList(
                new JoinQuitEvent(),
                new MoveEvent(),
                new ClickInventoryEvent(),
                new BuffCustomEvent()
        );

        listenerList.forEach(l -> getServer().getPluginManager().registerEvents(l, this));

        // SkillApiEvent is registered only if a plugin named SkillAPI is already enabled when this
        // task runs.
        if (Bukkit.getPluginManager().isPluginEnabled("SkillAPI"))
            getServer().getPluginManager().registerEvents(new SkillApiEvent(), this);
    }

    private void registerCommand() {
        // The command registers itself from its own constructor, under the name "Hologramstags"
        // with the alias "hnt".
        new MainCommand(this, "Hologramstags", "hnt");
    }

    private boolean registerHolographicApi() {
        if (!Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
            getLogger().severe("*** HolographicDisplays is not installed or not enabled. ***");
            getLogger().severe("*** This plugin will be disabled. ***");
            // Disabling happens before returning false, so onEnable can simply stop.
            this.setEnabled(false);
            return false;
        }
        return true;
    }
}
