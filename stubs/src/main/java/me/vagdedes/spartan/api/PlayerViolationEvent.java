// Stand-in for the Spartan anti-cheat API.
package me.vagdedes.spartan.api;

import org.bukkit.entity.Player;

public class PlayerViolationEvent {

    private final Player player;
    private final String hackType;

    public PlayerViolationEvent(Player player, String hackType) {
        this.player = player;
        this.hackType = hackType;
    }

    public Player getPlayer() { return player; }

    public String getHackType() { return hackType; }
}
