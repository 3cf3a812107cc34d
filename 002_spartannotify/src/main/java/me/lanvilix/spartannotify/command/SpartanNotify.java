/*
 * Handles the console-issued ssnotify command. It joins the arguments into one message and either
 * forwards it through the BungeeCord plugin channel or shows it to permitted players on this
 * server.
 */
package me.lanvilix.spartannotify.command;

import com.google.common.collect.Iterables;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import me.lanvilix.spartannotify.SpartanNotifyBukkit;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Console-only command for sending a manual notification. It does nothing while auto-notify is on,
 * and returns true only when the console gives text.
 */
public class SpartanNotify implements CommandExecutor {

    private SpartanNotifyBukkit plugin;

    public SpartanNotify(SpartanNotifyBukkit plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The flag is re-read from the configuration on every call, unlike the listener
        // registration, which happens once at enable.
        if (!plugin.getCfg().getConfig().getBoolean("auto-notify")) {
            if (sender instanceof ConsoleCommandSender) {
                if (args.length > 0) {
                    final StringBuilder msg = new StringBuilder();
                    // Each argument gets a leading space, so args [a, b] yield " a b", which
                    // leaves a gap after the prefix.
                    for (String arg : args) {
                        msg.append(" ").append(arg);
                    }
                    if (plugin.getCfg().getConfig().getBoolean("bungeecord")) {
                        final ByteArrayOutputStream b = new ByteArrayOutputStream();
                        final DataOutputStream out = new DataOutputStream(b);
                        try {
                            // The payload is two UTF strings: first the subchannel name, then the
                            // message with the prefix and colour codes already applied.
                            out.writeUTF("ssnotify");
                            out.writeUTF(plugin.getChatUtilities().format(plugin.getCfg().getConfig().getString("prefix") + msg));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Plugin messages need an online player as carrier
                        final Player player = Iterables.getFirst(Bukkit.getOnlinePlayers(), null);
                        // With nobody online, the payload is built but never sent.
                        if (player != null) {
                            player.sendPluginMessage(plugin, "BungeeCord", b.toByteArray());
                        }
                    } else {
                        final String message = msg.toString();
                        // Local path: sendMessage adds the prefix and colour codes itself, so the
                        // raw joined text is passed here.
                        Bukkit.getOnlinePlayers()
                                .stream()
                                .filter(all -> all.hasPermission(plugin.getCfg().getConfig().getString("notify-perm")))
                                .forEach(all -> plugin.getChatUtilities().sendMessage(all, message));
                    }
                }
            } else {
                // Non-console senders get the configured only-console text, prefixed and coloured.
                plugin.getChatUtilities().sendMessage(sender, plugin.getCfg().getConfig().getString("only-console"));
            }
        }
        // Checks only sender type and argument count, so it also returns true when auto-notify is
        // on and nothing was sent.
        return sender instanceof ConsoleCommandSender && args.length > 0;
    }
}
