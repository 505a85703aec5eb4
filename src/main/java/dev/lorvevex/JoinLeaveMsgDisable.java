/*
 * Replaces the join and quit broadcasts with config text when the DisableJoinMsg or DisableQuitMsg
 * flag is true. The text has its & colour codes translated and %player% replaced by the player's
 * name. When a flag is false, the server's own message is left as it is.
 */
package dev.lorvevex;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinLeaveMsgDisable implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if(Main.main.getConfig().getBoolean("DisableJoinMsg.enabled")) {
			String message = ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("DisableJoinMsg.msg"));
			// The placeholder is replaced after colour translation, so colour codes in a player
			// name are not translated.
			e.setJoinMessage(message.replace("%player%", e.getPlayer().getName()));
	}
}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if(Main.main.getConfig().getBoolean("DisableQuitMsg.enabled")) {
			String message = ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("DisableQuitMsg.msg"));
			e.setQuitMessage(message.replace("%player%", e.getPlayer().getName()));
		}
	}
    
}
