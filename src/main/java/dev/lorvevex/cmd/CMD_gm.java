/*
 * Sets a game mode from a digit: 1 is creative, 2 adventure, 3 spectator and 0 survival. The mode
 * applies to the player running /gm, or to an online player named as the second argument. Only
 * players holding server.admin or server.gm can change anything. The self form confirms with
 * gm.prefix plus a per-mode message from config. The target form tells only the target, with a
 * fixed Spanish line naming who made the change. Successful changes return true; every other path
 * reaches the final return false.
 */
package dev.lorvevex.cmd;

import dev.lorvevex.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_gm implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    		// Non-player senders get no message from this method, only Bukkit's usage text caused
    		// by the false return.
    		if (sender instanceof Player) {
    			Player p = (Player) sender;
                // Holding either node is enough; the order of the two checks does not matter.
                if (!p.hasPermission("server.admin") && !p.hasPermission("server.gm")) {
                	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.msg-no-perm")));
                }else if (args.length == 0) {
                	// With no arguments, both usage lines are sent and an anvil sound plays. The
                	// method then still returns false, so Bukkit's usage text follows.
                	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.prefix")) + "§c /gm §b<1/2/3/0>");
                	
                	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.prefix")) + "§c /gm §b<1/2/3/0> <Jugador>");
                	
                	p.playSound(p.getLocation(), Sound.ANVIL_USE, 1,1);
                }else if(args.length == 1) {
                	// Modes are matched as exact strings, so inputs such as "01" or "creative"
                	// reach the hint in the else branch below.
                	if (args[0].equalsIgnoreCase("1")) {
                				p.setGameMode(GameMode.CREATIVE);
                				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1,1);
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.prefix")) + ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.creativo")));
                                return true;
                				
                	}else if (args[0].equalsIgnoreCase("2")) {
                    			p.setGameMode(GameMode.ADVENTURE);
                    			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1,1);
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.prefix")) + ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.aventura")));
                                return true;
                    			
                	}else if (args[0].equalsIgnoreCase("3")) {
                			p.setGameMode(GameMode.SPECTATOR);
                			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1,1);
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.prefix")) + ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.espectador")));
                            return true;
                			
                	}else if (args[0].equalsIgnoreCase("0")) {
            			p.setGameMode(GameMode.SURVIVAL);
            			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1,1);
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.prefix")) + ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.survival")));
                        return true;
            			
            		}else{
                    	// An unknown mode gets this hint and the method then returns false, adding
                    	// the usage text.
                    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.prefix")) + "§c Gamemode <1/2/3/0> ");
                    	
                    } 
                }else if (args.length == 2) {
            		if (args[0].equalsIgnoreCase("1")) {
            			// Each two-argument branch finds the target the same way, by online player
            			// name. The sender gets no confirmation; only the target is messaged.
            			Player target = Bukkit.getPlayer(args[1]);
            			// A null target skips the change and falls through to return false, so the
            			// sender sees only the usage text.
            			if(target == null) {}
            			else{
            				target.setGameMode(GameMode.CREATIVE);
            				target.playSound(target.getLocation(), Sound.LEVEL_UP, 1,1);
                			// Example: with sender Alex, the target sees gm.prefix followed by "El
                			// jugador Alex ha cambiado tu modo de juego a Creativo!", with its
                			// colour codes.
                			target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.prefix")) + "§b El jugador §e" + p.getName() +" §b " + "§bha cambiado tu modo de juego a §6Creativo!");
                			return true;
                        }
            		
            		}else if (args[0].equalsIgnoreCase("2")) {
            			Player target = Bukkit.getPlayer(args[1]);
            			if(target == null) {}
            			else{
            				target.setGameMode(GameMode.ADVENTURE);
            				target.playSound(target.getLocation(), Sound.LEVEL_UP, 1,1);
                			target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.prefix")) + "§b El jugador §e" + p.getName() +" §b " + "§bha cambiado tu modo de juego a §6Aventura!");
                			return true;
                        }
            			
            		}else if (args[0].equalsIgnoreCase("3")) {
            			Player target = Bukkit.getPlayer(args[1]);
            			if(target == null) {}
            			else{
            				target.setGameMode(GameMode.SPECTATOR);
            				target.playSound(target.getLocation(), Sound.LEVEL_UP, 1,1);
                			target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.prefix"))+ "§b El jugador §e" + p.getName() +" §b " + "§bha cambiado tu modo de juego a §6Espectador!");
                			return true;
                        }
            			
            		}else if (args[0].equalsIgnoreCase("0")) {
            			Player target = Bukkit.getPlayer(args[1]);
            			if(target == null) {}
            			else{
            				// The survival case has the same shape as the three above. Any digit
            				// outside 0–3 changes nothing and falls through to the false return.
            				target.setGameMode(GameMode.SURVIVAL);
            				target.playSound(target.getLocation(), Sound.LEVEL_UP, 1,1);
                			target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.main.getConfig().getString("gm.prefix")) + "§b El jugador §e" + p.getName() +" §b " + "§bha cambiado tu modo de juego a §6Survival!");
                			return true;
                        }
            			
            			
            		}	
        		}
                
            }
    		// Runs that change no game mode end here, returning false, so Bukkit shows the usage text.
    		return false;
    }
}
