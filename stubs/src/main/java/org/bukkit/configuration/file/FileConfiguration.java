// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public class FileConfiguration {

    /**
     * Flat keys; Bukkit resolves dotted paths into sections.
     */
    private final Map<String, Object> values;

    protected FileConfiguration(Map<String, Object> values) { this.values = values; }

    public String getString(String path) { return Objects.toString(values.get(path), null); }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }

    public int getInt(String path) { return values.get(path) instanceof Number number ? number.intValue() : 0; }
}
