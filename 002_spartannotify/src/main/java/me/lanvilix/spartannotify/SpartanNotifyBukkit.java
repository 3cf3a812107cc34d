/*
 * Plugin entry point on the game server. When the Spartan plugin is present, it builds the
 * configuration and chat helpers and opens the BungeeCord outgoing channel. It then wires the
 * violation listener and the ssnotify command, which both reach those helpers back through this
 * class. Otherwise it logs an error and disables itself.
 */
package me.lanvilix.spartannotify;

import me.lanvilix.spartannotify.command.SpartanNotify;
import me.lanvilix.spartannotify.listener.PlayerViolationListener;
import me.lanvilix.spartannotify.util.ChatUtilities;
import me.lanvilix.spartannotify.util.Configuration;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SpartanNotifyBukkit extends JavaPlugin {

    private Configuration configuration;
    private ChatUtilities chatUtilities;

    public Configuration getCfg() {
        return configuration;
    }

    public ChatUtilities getChatUtilities() {
        return chatUtilities;
    }

    @Override
    public void onEnable() {
        final PluginManager pluginManager = getServer().getPluginManager();

        if (pluginManager.getPlugin("Spartan") != null) {
            // Created before the chat helper, listener and command, since all of them read
            // settings through getCfg.
            configuration = new Configuration(this, "config.yml");
            chatUtilities = new ChatUtilities(this);

            getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

            // Read only once at enable, so changing auto-notify later neither adds nor removes the
            // listener.
            if (configuration.getConfig().getBoolean("auto-notify")) {
                pluginManager.registerEvents(new PlayerViolationListener(this), this);
            }

            getCommand("ssnotify").setExecutor(new SpartanNotify(this));
        } else {
            getLogger().severe(ChatColor.RED + "This plugin needs 'Spartan Anti Cheat' to work.");
            pluginManager.disablePlugin(this);
        }
    }
}
