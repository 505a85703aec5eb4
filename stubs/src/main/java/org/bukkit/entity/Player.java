/*
 * Prints each call instead of changing game state, and holds only the permissions named at join,
 * with no operator or default permissions.
 */
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

// Stand-in for an online player: holds its permissions and prints all that it receives as "[NAME] ...".
public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final Location location = new Location();

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		receive(message);
	}

	/** Prints what reaches this player. */
	public void receive(String what) {
		System.out.println("[" + name + "] " + what);
	}

	public void setAllowFlight(boolean allow) {
		receive("allow flight " + (allow ? "on" : "off"));
	}

	public void setFlying(boolean flying) {
		receive("flying " + (flying ? "on" : "off"));
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound " + sound);
	}

	public Location getLocation() {
		return location;
	}

	public void setGameMode(GameMode mode) {
		receive("game mode " + mode);
	}

	public void hidePlayer(Player player) {
		if (player != this) {
			receive("no longer sees " + player.getName());
		}
	}

	public void showPlayer(Player player) {
		if (player != this) {
			receive("sees " + player.getName() + " again");
		}
	}
}
