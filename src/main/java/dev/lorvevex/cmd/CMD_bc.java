/*
 * Handles /bc. A sender holding server.bc or server.admin broadcasts the arguments to every
 * player, prefixed by broadcast.Prefix and broadcast.defaultcolor. Others get
 * broadcast.msg-no-perm. Every path returns true.
 */
package dev.lorvevex.cmd;

import com.google.common.base.Joiner;

import dev.lorvevex.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_bc implements CommandExecutor {

    
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any sender, the console included, reaches the permission check.
        if(command.getName().equalsIgnoreCase("bc")) {
            if(!sender.hasPermission("server.bc") && !sender.hasPermission("server.admin")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("broadcast.msg-no-perm")));
            } else {
            	if (args.length == 0) {
					sender.sendMessage("§fUsa: §c/bc §b<message>");
					return true;
				}
            // Prefix, colour and words are joined before translation, so & codes typed in the
            // message are coloured too. For example, prefix "&6[BC] ", colour "&f" and args
            // {"hi","&aall"} give "§6[BC] §fhi §aall".
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',Main.main.getConfig().getString("broadcast.Prefix") + Main.main.getConfig().getString("broadcast.defaultcolor")+ Joiner.on(' ').join(args)));
            }
        }
		return true;
    
    }

}
