/*
 * Reacts to Spartan violation events. Once a player's violation level for the detected hack type
 * exceeds the configured minimum, it fills the auto-notify-format template and sends it to each
 * online player holding the notify permission.
 */
package me.lanvilix.spartannotify.listener;

import me.lanvilix.spartannotify.SpartanNotifyBukkit;
import me.vagdedes.spartan.api.API;
import me.vagdedes.spartan.api.PlayerViolationEvent;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerViolationListener implements Listener {

    private SpartanNotifyBukkit plugin;

    public PlayerViolationListener(SpartanNotifyBukkit plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onViolation(PlayerViolationEvent e) {
        final Player player = e.getPlayer();
        final int vls = API.getVL(player, e.getHackType());
        final FileConfiguration config = plugin.getCfg().getConfig();

        // The comparison is strict: with a minimum of 5, a level of 5 sends nothing and 6 sends.
        if (vls > config.getInt("auto-notify-min-violation")) {
            final int ping = API.getPing(player);
            final String hack = e.getHackType() + "";

            Bukkit.getOnlinePlayers()
                    .stream()
                    .filter(all -> all.hasPermission(config.getString("notify-perm")))
                    .forEach(all -> all.sendMessage(config.getString("auto-notify-format")
                            .replaceAll("&", "\u00a7")
                            .replaceAll("<ping>", String.valueOf(ping))
                            .replaceAll("<player>", player.getName())
                            .replaceAll("<detection>", hack)
                            .replaceAll("<vls:detection>", String.valueOf(vls))));
        }

    }
}
