/*
 * Handles the plugin's main command and its tab completion. With no arguments, a player gets their
 * GUI rebuilt and its first page opened. Help and version are open to everyone, and every other
 * subcommand needs the Hologramstags.admin permission. Most subcommands look up a NametagData by
 * name, change its lines or buffs in memory or change its item settings in the tags file, and
 * write each changed key back with setAndSave. Before tag or effect edits and before a delete,
 * each player who picked that nametag has it removed from their pick list.
 */
package me.garbeza.hologramsnametags.commands;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

import me.garbeza.hologramsnametags.manager.data.buff.BuffCustom;
import me.garbeza.hologramsnametags.manager.data.buff.BuffType;
import me.garbeza.hologramsnametags.manager.data.nametag.NametagData;
import me.garbeza.hologramsnametags.manager.data.player.PlayerData;
import me.garbeza.hologramsnametags.manager.storages.StorageApi;
import me.garbeza.hologramsnametags.manager.storages.StorageData;
import me.garbeza.hologramsnametags.manager.storages.StorageMethod;
import me.garbeza.hologramsnametags.tools.CommandManager;
import me.garbeza.hologramsnametags.tools.MethodDefault;

import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XPotion;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class MainCommand extends CommandManager {

    /**
     * Fixed completion words are registered per argument index before registerCommand is called.
     */
    public MainCommand(@Nonnull Plugin plugin, @Nonnull String name, @Nonnull String... aliases) {
        super(plugin, name, aliases);

        this.addTabComplete(0, "help", "version", "set", "create", "tags", "effect", "item", "reload", "delete", "maxtags");
        this.addTabComplete(1, "tags", Arrays.asList("set", "remove"));
        this.addTabComplete(1, "effect", Arrays.asList("add", "remove"));
        this.addTabComplete(1, "item", Arrays.asList("type", "name", "lore"));
        this.addTabComplete(2, "lore", Arrays.asList("add", "remove"));

        this.registerCommand();
    }

    @Override
    public List<String> executeTabComplete(@Nonnull CommandSender sender, int indicate, @Nonnull String label, @Nonnull String[] args) {
        // Nametag names are offered at the nametag's place after "set"; the player slot is left to
        // the server, which offers online players.
        if (checkEqualArgs(args, 0, "set") && indicate == 1) {
            return StorageApi.getNametagDataList().getNametagDataList().stream()
                    .map(NametagData::getName)
                    .collect(Collectors.toList());
        }
        else if (checkEqualArgs(args, 0, "tags") && checkEqualArgs(args, 1, "set", "remove") && indicate == 2) {
            return StorageApi.getNametagDataList().getNametagDataList().stream()
                    .map(NametagData::getName)
                    .collect(Collectors.toList());
        }
        else if (checkEqualArgs(args, 0, "effect") && checkEqualArgs(args, 1, "add", "remove")) {
            if (indicate == 2) {
                return StorageApi.getNametagDataList().getNametagDataList().stream()
                        .map(NametagData::getName)
                        .collect(Collectors.toList());
            } else if (indicate > 2) {
                // At index 3 and above, args[2] must name an existing nametag; an unknown name
                // returns null and no suggestions are offered.
                NametagData nametagData = StorageApi.getNametagDataList().getNametagData(args[2]);
                if (nametagData == null) return null;

                // For "add", every XPotion and BuffType name is offered except those matching an
                // existing buff's potion name once upper-cased. For example, a nametag that
                // already holds "speed" is not offered SPEED. For "remove", only the buffs the
                // nametag already has are offered.
                if (indicate == 3 && checkEqualArgs(args, 1, "add"))
                    return Stream.concat(
                            Arrays.stream(XPotion.values()).map(Enum::name),
                            Arrays.stream(BuffType.values()).map(Enum::name)
                    )
                            .filter(s -> nametagData.getBuffCustomList().getBuffCustomList().stream().noneMatch(b -> b.getPotionName().toUpperCase().equals(s)))
                            .collect(Collectors.toList());
                else
                if (indicate == 3 && checkEqualArgs(args, 1, "remove"))
                    return nametagData.getBuffCustomList().getBuffCustomList().stream()
                            .map(BuffCustom::getPotionName)
                            .collect(Collectors.toList());
            }
        }
        else if (checkEqualArgs(args, 0, "item")) {
            // After "item type", the nametag name is completed at index 2 and a material name at
            // index 3. "item name" and "item lore add/remove" only complete the nametag name, at
            // index 2 and index 3.
            if (checkEqualArgs(args, 1, "type")) {
                if (indicate == 2) return StorageApi.getNametagDataList().getNametagDataList().stream()
                        .map(NametagData::getName)
                        .collect(Collectors.toList());
                else
                if (indicate == 3) return Arrays.stream(XMaterial.values()).map(Enum::name).collect(Collectors.toList());
            } else
            if (checkEqualArgs(args, 1, "name") && indicate == 2) return StorageApi.getNametagDataList().getNametagDataList().stream()
                    .map(NametagData::getName)
                    .collect(Collectors.toList());
            else
            if (checkEqualArgs(args, 1, "lore") && checkEqualArgs(args, 2, "add", "remove")) {
                if (indicate == 3) return StorageApi.getNametagDataList().getNametagDataList().stream()
                        .map(NametagData::getName)
                        .collect(Collectors.toList());
            }
        }
        else if (checkEqualArgs(args, 0, "delete"))
            return StorageApi.getNametagDataList().getNametagDataList().stream()
                    .map(NametagData::getName)
                    .collect(Collectors.toList());
        // Any unmatched combination falls through to null. Note that "delete" offers nametag names
        // at every index, not only the first.
        return null;
    }

    @Override
    public void executeCommand(@Nonnull CommandSender sender, @Nonnull Command cmd, @Nonnull String label, @Nonnull String[] args) {
        if (!isUsingMainCommand(cmd)) return;

        // A console sender, or a player without loaded PlayerData, gets nothing. The GUI list is
        // renewed from page 1 before the first page is opened, and the open page is recorded as 1.
        if (args.length == 0) {
            Player player = getPlayerUsingCommand(sender);
            if (player == null) return;

            PlayerData playerData = StorageApi.getPlayerDataList().getPlayerData(player.getName());
            if (playerData == null) return;

            playerData.getPlayerDataGuiList().renew(1);
            playerData.getPlayerDataGuiList().getFirstPage().openInventory(player);
            playerData.setPageOpening(1);
        } else {
            String permissionAdmin = "Hologramstags.admin";

            // help and version are handled before the permission check, so any sender can use
            // them.
            if (checkEqualArgs(args, 0, "help")) {
                StorageApi.getMessageFile().getHelp().forEach(sender::sendMessage);
                return;
            }
            else
            if (checkEqualArgs(args, 0, "version")) {
                StorageApi.getMessageFile().getVersion().forEach(sender::sendMessage);
                return;
            }

            // Every subcommand below requires the admin permission; checkNoPermission sends the
            // no-permission message itself.
            if (checkNoPermission(sender, permissionAdmin, StorageApi.getMessageFile().getNoPermission())) return;

            if (checkEqualArgs(args, 0, "reload")) {
                 StorageMethod.reloadPlugin();
                 sender.sendMessage(StorageApi.getMessageFile().getReload());
            }
            else
            if (checkEqualArgs(args, 0, "set")) {
                // Form: set <nametag> <player>.
                if (checkLackOfLength(args, 3, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                NametagData nametagData = StorageApi.getNametagDataList().getNametagData(args[1]);
                if (checkObjectIsNull(nametagData, sender, StorageApi.getMessageFile().getErrorNametag())) return;
                if (nametagData == null) return;

                Player player = getPlayerUsingCommand(sender);
                // When three or more arguments are present, the target comes from args[2] through
                // Bukkit.getPlayer, which finds only online players. This replaces the sender
                // found on the line above.
                if (args.length >= 3) player = Bukkit.getPlayer(args[2]);

                if (checkObjectIsNull(player, sender, StorageApi.getMessageFile().getErrorPlayer())) return;
                if (player == null) return;

                PlayerData playerData = StorageApi.getPlayerDataList().getPlayerData(player.getName());
                if (playerData == null) return;

                playerData.addNametagDataPickList(nametagData);
                // The confirmation goes to the target player, not to the sender.
                player.sendMessage(StorageApi.getMessageFile().getSetNametag(player, nametagData.getName()));
            }
            else
            if (checkEqualArgs(args, 0, "create")) {
                // Form: create <name> <second value>. Both values are passed to addNametagData and
                // to the creation message.
                if (checkLackOfLength(args, 3, sender, StorageApi.getMessageFile().getErrorCommand())) return;
                // A name that is already a nametag is refused, so its lines and permission stay.
                if (checkObjectIsFalse(StorageApi.getNametagDataList().getNametagData(args[1]) == null, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                // A new nametag starts with the single line "NONAME". Its Permission and Tags keys are
                // written to the tags file.
                NametagData nametagData = StorageApi.getNametagDataList().addNametagData(args[1], args[2]);
                nametagData.getNametags().add("NONAME");
                StorageData.getTags().setAndSave(nametagData.getName() + ".Permission",  nametagData.getPermission());
                StorageData.getTags().setAndSave(nametagData.getName() + ".Tags",  nametagData.getNametags());
                sender.sendMessage(StorageApi.getMessageFile().getCreateNametag(args[1], args[2]));
            }
            else
            if (checkEqualArgs(args, 0, "tags")) {
                if (checkEqualArgs(args, 1, "set")) {
                    // Form: tags set <nametag> <line> <text...>, with the text running to the end
                    // of the arguments.
                    if (checkLackOfLength(args, 5, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                    NametagData nametagData = StorageApi.getNametagDataList().getNametagData(args[2]);
                    if (checkObjectIsNull(nametagData, sender, StorageApi.getMessageFile().getErrorNametag())) return;
                    if (nametagData == null) return;

                    // Picks are removed before the line number is checked, so a badly formatted
                    // number still clears every player's pick of this nametag.
                    StorageApi.getPlayerDataList().nametagDataPlayerPickList(nametagData)
                            .forEach(playerData -> playerData.removeNametagDataPickList(nametagData));

                    if (checkObjectIsFalse(MethodDefault.checkFormatNumber(args[3]), sender, StorageApi.getMessageFile().getErrorCommand())) return;

                    // The number is parsed as a double and truncated, then turned from 1-based to
                    // 0-based and clamped at 0. For example, "2.7" becomes 2 and then index 1,
                    // while "0" or "-3" become index 0.
                    int line  = (int) Double.parseDouble(args[3]);
                    if (--line < 0) line = 0;

                    List<String> list = nametagData.getNametags();

                    StringBuilder builder = new StringBuilder(args[4]);
                    for (int i = 5; i < args.length; i++) {
                        builder.append(" ").append(args[i]);
                    }

                    // Missing lines are padded with " " up to the target index. For example, a
                    // one-line list with index 3 gets indices 1, 2 and 3 added and ends with size
                    // 4, and index 3 is then overwritten.
                    if (line >= list.size()) {
                        for (int i = list.size(); i <= line; i++) {
                            list.add(" ");
                        }
                    }

                    // The joined text is colour-formatted before it is stored, and the whole line
                    // list is then saved to the nametag's Tags key.
                    list.set(line, MethodDefault.formatColor(builder.toString()));
                    StorageData.getTags().setAndSave(nametagData.getName() + ".Tags",  nametagData.getNametags());
                    sender.sendMessage(StorageApi.getMessageFile().getTagSetSuccessful());
                }
                else
                if (checkEqualArgs(args, 1, "remove")) {
                    // Form: tags remove <nametag> <line>.
                    if (checkLackOfLength(args, 4, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                    NametagData nametagData = StorageApi.getNametagDataList().getNametagData(args[2]);
                    if (checkObjectIsNull(nametagData, sender, StorageApi.getMessageFile().getErrorNametag())) return;
                    if (nametagData == null) return;

                    StorageApi.getPlayerDataList().nametagDataPlayerPickList(nametagData)
                            .forEach(playerData -> playerData.removeNametagDataPickList(nametagData));

                    if (checkObjectIsFalse(MethodDefault.checkFormatNumber(args[3]), sender, StorageApi.getMessageFile().getErrorCommand())) return;

                    int line   = (int) Double.parseDouble(args[3]);
                    List<String> list = nametagData.getNametags();

                    // An empty list is refused with the remove-failed message before any index is
                    // computed.
                    if (checkObjectIsFalse(list.size() > 0, sender, StorageApi.getMessageFile().getTagRemoveFailed())) return;

                    // A line past the end clamps to the last entry, and zero or a negative line
                    // clamps to the first. For example, with three lines, input 7 gives index 2,
                    // input 2 gives index 1 and input 0 gives index 0.
                    if (line - 1>= list.size()) line = list.size() - 1;
                    else
                    if (--line < 0) line = 0;

                    list.remove(line);

                    // A nametag is never left without lines. When the last one is removed,
                    // "NONAME" is put back, the same line a new nametag starts with.
                    if (list.isEmpty()) list.add("NONAME");

                    StorageData.getTags().setAndSave(nametagData.getName() + ".Tags",  nametagData.getNametags());
                    sender.sendMessage(StorageApi.getMessageFile().getTagRemoveSuccessful());
                } else sender.sendMessage(StorageApi.getMessageFile().getErrorCommand());
            }
            else
            if (checkEqualArgs(args, 0, "effect")) {
                if (checkEqualArgs(args, 1, "add")) {
                    // Form: effect add <nametag> <effect> <power>.
                    if (checkLackOfLength(args, 5, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                    NametagData nametagData = StorageApi.getNametagDataList().getNametagData(args[2]);
                    if (checkObjectIsNull(nametagData, sender, StorageApi.getMessageFile().getErrorNametag())) return;
                    if (nametagData == null) return;

                    StorageApi.getPlayerDataList().nametagDataPlayerPickList(nametagData)
                            .forEach(playerData -> playerData.removeNametagDataPickList(nametagData));

                    // This is true when args[3] (case ignored) is an XPotion or BuffType name that
                    // is not yet on this nametag.
                    boolean checkPotionEffect = Stream.concat(
                            Arrays.stream(XPotion.values()).map(Enum::name),
                            Arrays.stream(BuffType.values()).map(Enum::name)
                    )
                            .filter(s -> s.equalsIgnoreCase(args[3]))
                            .anyMatch(s -> nametagData.getBuffCustomList().getBuffCustomList().stream().noneMatch(b -> b.getPotionName().toUpperCase().equals(s)));


                    // An unknown name, or one the nametag already has, is refused with the effect
                    // error before the power is parsed.
                    if (checkObjectIsFalse(checkPotionEffect, sender, StorageApi.getMessageFile().getErrorEffect())) return;

                    if (checkObjectIsFalse(MethodDefault.checkFormatNumber(args[4]), sender, StorageApi.getMessageFile().getErrorCommand())) return;
                    // Power is parsed as a double and truncated, so "2.9" gives 2.
                    int power  = (int) Double.parseDouble(args[4]);
                    // The buff is stored under args[3] exactly as typed. Later matches compare it
                    // upper-cased or ignore case.
                    nametagData.getBuffCustomList().addBuffCustom(args[3], power);

                    // The whole buff list is written to the Buffs key as getPotionString values,
                    // replacing the previous list.
                    StorageData.getTags().setAndSave(nametagData.getName() + ".Buffs",  nametagData.getBuffCustomList().getBuffCustomList().stream()
                            .map(BuffCustom::getPotionString)
                            .collect(Collectors.toList()));
                    sender.sendMessage(StorageApi.getMessageFile().getEffectAddSuccessful());
                } else
                if (checkEqualArgs(args, 1, "remove")) {
                    // Form: effect remove <nametag> <effect>.
                    if (checkLackOfLength(args, 4, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                    NametagData nametagData = StorageApi.getNametagDataList().getNametagData(args[2]);
                    if (checkObjectIsNull(nametagData, sender, StorageApi.getMessageFile().getErrorNametag())) return;
                    if (nametagData == null) return;

                    StorageApi.getPlayerDataList().nametagDataPlayerPickList(nametagData)
                            .forEach(playerData -> playerData.removeNametagDataPickList(nametagData));

                    // This is true when the nametag has a buff of that name, case ignored.
                    boolean checkPotionEffect = nametagData.getBuffCustomList().getBuffCustomList().stream()
                            .map(BuffCustom::getPotionName)
                            .filter(args[3]::equalsIgnoreCase)
                            .findAny()
                            .isPresent();

                    if (checkObjectIsFalse(checkPotionEffect, sender, StorageApi.getMessageFile().getErrorEffect())) return;

                    // The same player list is used both to clear effects before the buff is
                    // removed and to reapply them after it.
                    List<PlayerData> playerDataList = StorageApi.getPlayerDataList().nametagDataPlayerPickList(nametagData);
                    playerDataList.forEach(PlayerData::clearPotionEffect);

                    nametagData.getBuffCustomList().removeBuffCustom(args[3]);

                    playerDataList.forEach(PlayerData::setPotionEffect);

                    StorageData.getTags().setAndSave(nametagData.getName() + ".Buffs",  nametagData.getBuffCustomList().getBuffCustomList().stream()
                            .map(BuffCustom::getPotionString)
                            .collect(Collectors.toList()));
                    sender.sendMessage(StorageApi.getMessageFile().getEffectRemoveSuccessful());
                } else sender.sendMessage(StorageApi.getMessageFile().getErrorCommand());
            }
            else
            if (checkEqualArgs(args, 0, "item")) {
                // Form: item type <nametag> <material>. args[3] is written to the Item.Type key as
                // typed, with no check against material names, and NametagData itself is not
                // changed.
                if (checkEqualArgs(args, 1, "type")) {
                    if (checkLackOfLength(args, 4, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                    NametagData nametagData = StorageApi.getNametagDataList().getNametagData(args[2]);
                    if (checkObjectIsNull(nametagData, sender, StorageApi.getMessageFile().getErrorNametag())) return;
                    if (nametagData == null) return;

                    StorageData.getTags().setAndSave(nametagData.getName() + ".Item.Type",  args[3]);
                    sender.sendMessage(StorageApi.getMessageFile().getItemTypeSuccessful());
                } else
                if (checkEqualArgs(args, 1, "name")) {
                    // Form: item name <nametag> <text...>. The words from args[3] onward are
                    // joined with spaces, colour-formatted and written to the Item.Name key.
                    if (checkLackOfLength(args, 4, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                    NametagData nametagData = StorageApi.getNametagDataList().getNametagData(args[2]);
                    if (checkObjectIsNull(nametagData, sender, StorageApi.getMessageFile().getErrorNametag())) return;
                    if (nametagData == null) return;

                    StringBuilder builder = new StringBuilder(args[3]);
                    for (int i = 4; i < args.length; i++) {
                        builder.append(" ").append(args[i]);
                    }

                    StorageData.getTags().setAndSave(nametagData.getName() + ".Item.Name",  MethodDefault.formatColor(builder.toString()));
                    sender.sendMessage(StorageApi.getMessageFile().getItemNameSuccessful());
                } else
                if (checkEqualArgs(args, 1, "lore")) {

                    if (checkEqualArgs(args, 2, "add")) {
                        // Form: item lore add <nametag> <line> <text...>, where the nametag name
                        // sits at args[3].
                        if (checkLackOfLength(args, 6, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                        NametagData nametagData = StorageApi.getNametagDataList().getNametagData(args[3]);
                        if (checkObjectIsNull(nametagData, sender, StorageApi.getMessageFile().getErrorNametag())) return;
                        if (nametagData == null) return;

                        if (checkObjectIsFalse(MethodDefault.checkFormatNumber(args[4]), sender, StorageApi.getMessageFile().getErrorCommand())) return;

                        // The line is parsed with MethodDefault.formatNumber using the fallback
                        // argument 0, truncated, and then turned into a 0-based index below.
                        int line   = (int) MethodDefault.formatNumber(args[4], 0);

                        StringBuilder builder = new StringBuilder(args[5]);
                        for (int i = 6; i < args.length; i++) {
                            builder.append(" ").append(args[i]);
                        }

                        if (--line < 0) line = 0;

                        List<String> list = StorageData.getTags().getStringList(nametagData.getName() + ".Item.Lore");

                        if (line >= list.size()) {
                            for (int i = list.size(); i <= line; i++) {
                                list.add(" ");
                            }
                        }

                        list.set(line, MethodDefault.formatColor(builder.toString()));

                        StorageData.getTags().setAndSave(nametagData.getName() + ".Item.Lore",  list);
                        sender.sendMessage(StorageApi.getMessageFile().getItemLoreAddSuccessful());
                    }
                    else
                    if (checkEqualArgs(args, 2, "remove")) {
                        // Form: item lore remove <nametag> <line>. This branch reuses the tag
                        // remove-failed message when the lore is empty.
                        if (checkLackOfLength(args, 5, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                        NametagData nametagData = StorageApi.getNametagDataList().getNametagData(args[3]);
                        if (checkObjectIsNull(nametagData, sender, StorageApi.getMessageFile().getErrorNametag())) return;
                        if (nametagData == null) return;

                        if (checkObjectIsFalse(MethodDefault.checkFormatNumber(args[4]), sender, StorageApi.getMessageFile().getErrorCommand())) return;
                        int line   = (int) MethodDefault.formatNumber(args[4], 0);

                        List<String> list = StorageData.getTags().getStringList(nametagData.getName() + ".Item.Lore");
                        if (checkObjectIsFalse(list.size() > 0, sender, StorageApi.getMessageFile().getTagRemoveFailed())) return;
                        // Clamping works as in tags remove. Unlike tag lines, however, no
                        // placeholder is added back, so lore can end up empty.
                        if (line - 1 >= list.size()) line = list.size() - 1;
                        else
                        if (--line < 0) line = 0;
                        list.remove(line);

                        StorageData.getTags().setAndSave(nametagData.getName() + ".Item.Lore",  list);
                        sender.sendMessage(StorageApi.getMessageFile().getItemLoreRemoveSuccessful());
                    } else sender.sendMessage(StorageApi.getMessageFile().getErrorCommand());
                } else sender.sendMessage(StorageApi.getMessageFile().getErrorCommand());
            }
            else
            if (checkEqualArgs(args, 0, "delete")) {
                // Form: delete <nametag>. Players' picks are removed before the nametag leaves the
                // list, and its top-level key in the tags file is then set to null.
                if (checkLackOfLength(args, 2, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                NametagData nametagData = StorageApi.getNametagDataList().getNametagData(args[1]);
                if (checkObjectIsNull(nametagData, sender, StorageApi.getMessageFile().getErrorNametag())) return;
                if (nametagData == null) return;

                StorageApi.getPlayerDataList().nametagDataPlayerPickList(nametagData)
                        .forEach(playerData -> playerData.removeNametagDataPickList(nametagData));

                StorageApi.getNametagDataList().removeNametagData(nametagData.getName());
                StorageData.getTags().setAndSave(nametagData.getName(), null);
                sender.sendMessage(StorageApi.getMessageFile().getDeleteNametag());
            }
            else
            if (checkEqualArgs(args, 0, "maxtags")) {
                // Form: maxtags <number>. The number is truncated like the others.
                if (checkLackOfLength(args, 2, sender, StorageApi.getMessageFile().getErrorCommand())) return;

                if (checkObjectIsFalse(MethodDefault.checkFormatNumber(args[1]), sender, StorageApi.getMessageFile().getErrorCommand())) return;
                int maxTags  = (int) Double.parseDouble(args[1]);
                StorageApi.getNametagDataList().setMaxTags(maxTags);
                // The value saved under MaxTags is read back through getMaxTags rather than taken
                // from the parsed number, so whatever setMaxTags stores is what gets saved.
                StorageData.getData().setAndSave("MaxTags", StorageApi.getNametagDataList().getMaxTags());
                sender.sendMessage(StorageApi.getMessageFile().getMaxTagsNametag());
            }
        }
    }
}
