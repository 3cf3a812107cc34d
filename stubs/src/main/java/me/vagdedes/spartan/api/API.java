// Stand-in for the Spartan anti-cheat API: violation levels per player and hack type.
package me.vagdedes.spartan.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class API {

    private static final Map<List<Object>, Integer> violations = new HashMap<>();

    public static int getVL(Player player, String hackType) { return violations.getOrDefault(List.of(player, hackType), 0); }

    public static int getPing(Player player) { return player.getPing(); }

    public static void addViolation(Player player, String hackType) throws ReflectiveOperationException {
        violations.merge(List.of(player, hackType), 1, Integer::sum);
        Bukkit.getServer().getPluginManager().callEvent(new PlayerViolationEvent(player, hackType));
    }
}
