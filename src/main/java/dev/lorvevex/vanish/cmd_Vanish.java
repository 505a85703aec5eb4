package dev.lorvevex.vanish;

import dev.lorvevex.Main;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Hides the sender from every online player, and shows them again on the next run; /v and /vanish
 * share the set of vanished players.
 */
public class cmd_Vanish implements CommandExecutor {
	
	/**
	 * Static so every executor and the join listener share one set; a player stays in it until
	 * they run the command again.
	 */
	public static final Set<Player> vanished = new HashSet<>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Console);
		} else if (!sender.hasPermission("server.vanish") && !sender.hasPermission("server.admin")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.NoPerm));
		} else {
			Player p = (Player) sender;
			// add returns false when the player is already present, so one call both tests and
			// records the new state.
			boolean hide = vanished.add(p);
			if (!hide) {
				vanished.remove(p);
			}
			for (Player other : Main.main.getServer().getOnlinePlayers()) {
				if (hide) {
					other.hidePlayer(p);
				} else {
					other.showPlayer(p);
				}
			}
			p.sendMessage(Main.Prefix + (hide ? "§aAhora eres invisible" : "§aAhora eres visible"));
		}
		return true;
	}
}
