package ru.tehkode.permissions;

import org.bukkit.entity.Player;

// Stand-in for a PermissionsEx user: in group G when the player holds the permission group.G.
public class PermissionUser {
	private final Player player;

	public PermissionUser(Player player) {
		this.player = player;
	}

	public boolean inGroup(String group) {
		return player.hasPermission("group." + group);
	}
}
