package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

// Stand-in for Bukkit's static door to the running server.
public final class Bukkit {
	static Server server;

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
