/*
 * Turns flight on or off for the player running /fly, or for an online player named as the second
 * argument. Only players holding server.fly or server.admin can change anything; the console gets
 * only Main.Console. Each change plays a level-up sound and sends a message from config.
 * Successful changes return true. Every other path falls through to return false, so Bukkit
 * appends the command's usage text.
 */
package dev.lorvevex.cmd;

import dev.lorvevex.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_fly implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // A denied player gets fly.msg-no-perm and also the usage text, since this path ends
            // in return false.
            if (!p.hasPermission("server.fly") && !p.hasPermission("server.admin")) {
            	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("fly.msg-no-perm")));
            }else if (args.length == 0) {
            	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("fly.prefix")) + "§c Uso incorrecto §f» ");
            	sender.sendMessage("§c /fly§7 < §aon§7/§coff§7 > ");
            }else if(args.length == 1) {
            	// A single argument other than on or off gets no message of its own, only the
            	// usage text from the final false.
            	if (args[0].equalsIgnoreCase("on")) {
            			 			
            			
            			/*
            			 * FLY ENABLE
            			 */
                            p.setAllowFlight(true);
                            // setFlying only takes effect once flight is allowed, so
                            // setAllowFlight comes first. The off case clears flying before
                            // removing the allowance.
                            p.setFlying(true);
                            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1,1);
                            sender.sendMessage(Main.Prefix + ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("fly.fly-on-msg")));
                            return true;
            			
                    
                      
            	}else if (args[0].equalsIgnoreCase("off")) {
            			
            			/*
            			 * FLY DISABLE
            			 */
				            p.setFlying(false);
				            p.setAllowFlight(false);
				            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1,1);
                            sender.sendMessage(Main.Prefix + ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("fly.fly-off-msg")));
                            return true;
            			 
            		
            	}
            }else if (args.length == 2) {
            	if (args[0].equalsIgnoreCase("on")) {
            		/*
            		 * FLY ENABLE ON A PLAYER TARGET
            		 */
            			Player target = Bukkit.getPlayer(args[1]);
            			// Bukkit.getPlayer looks up online players by name. An unknown or offline
            			// name returns false without a message. Naming another player needs no
            			// permission beyond the check above.
            			if (target == null) {
            				return false;
            			}
            			
            			target.setAllowFlight(true);
	                    target.setFlying(true);
	                    target.playSound(target.getLocation(), Sound.LEVEL_UP, 1,1);
	        			// Example: fly.color-jugador-on "&a" and fly.fly-player-on-msg " enabled
	        			// your flight", sent by Alex, give the target Main.Prefix followed by
	        			// "§aAlex enabled your flight".
	        			target.sendMessage(Main.Prefix + ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("fly.color-jugador-on")) + p.getName() +ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("fly.fly-player-on-msg")));
	        			p.sendMessage(Main.Prefix + "§bHas §cactivado §bel modo de vuelo de §6" + target.getName());
	        			return true;
          
            	}else if (args[0].equalsIgnoreCase("off")) {
        			/*
        			 * FLY DISABLE ON A PLAYER TARGET
        			 */
            		Player target = Bukkit.getPlayer(args[1]);
            		if (target == null) {
            			return false;
            		}
            		
            		target.setFlying(false);
            		target.setAllowFlight(false);
                    target.playSound(target.getLocation(), Sound.LEVEL_UP, 1,1);
        			target.sendMessage(Main.Prefix + ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("fly.color-jugador-off")) + p.getName() +ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("fly.fly-player-off-msg")));
                    p.sendMessage(Main.Prefix + "§bHas §cdesactivado §bel modo de vuelo de §6" + target.getName());
                    return true;
        			
                    
					} else{
            		//Respuestas al chat
            		sender.sendMessage(Main.Prefix + "§8 /fly on/off ");
            		// A second argument with a first word other than on or off gets both usage
            		// hints, then the usage text as well.
            		sender.sendMessage(Main.Prefix + "§8 /fly on/off <Player>");
            	}
            	
            } 
            
            }else{
        		// Console and other non-player senders stop here. A target name alone does not let
        		// them change anyone's flight.
        		sender.sendMessage(Main.Console);
        	}
        	
    
        
		// Runs that change no flight end here, returning false, so the usage text follows them.
		return false;
    }
}
