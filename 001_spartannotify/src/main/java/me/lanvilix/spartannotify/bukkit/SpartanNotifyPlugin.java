/*
 * Bukkit-side entry point. On enable it refuses to run without the Spartan plugin, then builds the
 * configuration and chat helper that the command reads through the getters. It then opens the
 * outgoing BungeeCord channel and binds the ssnotify command.
 */
package me.lanvilix.spartannotify.bukkit;

import me.lanvilix.spartannotify.command.SpartanNotify;
import me.lanvilix.spartannotify.util.ChatUtilities;
import me.lanvilix.spartannotify.util.Configuration;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class SpartanNotifyPlugin extends JavaPlugin {

    private Configuration configuration;
    private ChatUtilities chatUtilities;

    public Configuration getCfg(){
        return configuration;
    }

    public ChatUtilities getChatUtilities(){
        return chatUtilities;
    }

    public void onEnable(){
        // If Spartan is absent, the whole server shuts down and nothing below runs, so both
        // getters keep returning null.
        if(getServer().getPluginManager().getPlugin("Spartan")==null){
            this.getLogger().severe(ChatColor.RED+"This plugin need to 'Spartan Anti Cheat' to work.");
            getServer().shutdown();
            return;
        }
        configuration=new Configuration(this, "config.yml", true);
        chatUtilities=new ChatUtilities(this);
        // The channel is registered before the command is bound, so the command can send on
        // "BungeeCord" once bungeecord mode is on.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        getCommand("ssnotify").setExecutor(new SpartanNotify(this));

    }
}
