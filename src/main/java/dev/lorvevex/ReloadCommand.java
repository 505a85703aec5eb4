/*
 * Handles /serverreload. A sender holding server.reload or server.admin is told "Reload Complete"
 * after reload.Prefix, and config.yml is then reread from disk. Anyone else gets reload.Prefix
 * followed by reload.msg-no-perm. The method returns true on every path, so Bukkit never shows the
 * usage text.
 */
package dev.lorvevex;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Reloads config.yml for senders holding server.reload or server.admin.
 */
public class ReloadCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Any sender, the console included, reaches the permission checks.
        if((!sender.hasPermission("server.reload")) && (!sender.hasPermission("server.admin"))) {     
            if((sender.hasPermission("server.reload")) && (sender.hasPermission("server.admin"))) {
                return true;
            }
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("reload.Prefix") + ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("reload.msg-no-perm"))));
        } else {
        	// The confirmation is built before reloadConfig, so it uses the prefix from the config
        	// as it was before this reload.
        	sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.main.getConfig().getString("reload.Prefix")+"§cReload Complete"));
            Main.main.reloadConfig();
        }
        return true;
    }

  
}
