/*
 * Makes a new user for each call.
 */
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

// Stand-in for PermissionsEx's entry point.
public class PermissionsEx {
	public static PermissionUser getUser(Player player) {
		return new PermissionUser(player);
	}
}
