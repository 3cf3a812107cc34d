// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    RED;

    @Override
    public String toString() { return "\u00a7c"; }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Keeps letter case; Bukkit lowercases.
        return textToTranslate.replaceAll("(?i)\\Q" + altColorChar + "\\E(?=[0-9a-fk-orx])", "\u00a7");
    }
}
