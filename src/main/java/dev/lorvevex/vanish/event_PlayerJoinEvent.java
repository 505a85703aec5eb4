package dev.lorvevex.vanish;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Hides every vanished player from a player who joins.
 */
public class event_PlayerJoinEvent implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Needed because /vanish hides only from players online when it runs.
		for (Player vanished : cmd_Vanish.vanished) {
			e.getPlayer().hidePlayer(vanished);
		}
	}
}
