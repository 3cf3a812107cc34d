/*
 * Loads a YAML file from a plugin's data folder, first copying the bundled default there if asked
 * and absent; the file is read once, at construction.
 */
package me.lanvilix.spartannotify.util;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Configuration {

    private final FileConfiguration config;

    public Configuration(JavaPlugin plugin, String name) {
        this(plugin, name, true);
    }

    // saveDefault: save the bundled file to the data folder when it is not there.
    public Configuration(JavaPlugin plugin, String name, boolean saveDefault) {
        File file = new File(plugin.getDataFolder(), name);
        if (saveDefault && !file.exists()) {
            plugin.saveResource(name, false);
        }
        // With saveDefault false and no file, the settings are empty, so lookups give null, false
        // or zero.
        config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
