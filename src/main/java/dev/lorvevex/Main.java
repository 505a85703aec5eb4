/*
 * Plugin entry point for the whole program. onEnable first stores the instance in the static main
 * field, which the shown commands and listeners use to read config. It then sets the fly, gm, bc
 * and serverreload executors. If broadcast.yml is absent, it also writes default config and
 * registers the listeners and vanish commands. On join, the listeners send admins a version line,
 * push a tab-list header and footer packet through ProtocolLib, and send the joinmsg lines. Chat
 * events rewrite the chat format from group-format entries matched against PermissionsEx groups.
 */
package dev.lorvevex;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import dev.lorvevex.cmd.CMD_bc;
import dev.lorvevex.cmd.CMD_fly;
import dev.lorvevex.cmd.CMD_gm;
import dev.lorvevex.vanish.cmd_Vanish;
import dev.lorvevex.vanish.event_PlayerJoinEvent;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Main extends JavaPlugin implements Listener {
	
	//Prefix
	public static String Prefix = "&2ServerSystem&f> ";
	//Mensaje consola
	public static String Console = ChatColor.translateAlternateColorCodes('&', "&cEste comando solo puede ser ejecutado por jugadores! ");
	//Mensaje permiso
	public static String NoPerm = "&cNo tienes permiso para ejecutar este comando";
	//Main Instance
	public static Main main;
	public String rutaConfig;
	String Broadcast;
	private ProtocolManager protocolManager;
	
	public void onEnable() {
	    // This must be set before onregister and before any event or command arrives, because
	    // those read config through Main.main; while it is null, each of those calls would throw.
	    main = this;
		onregister();
		System.out.println("ServerSystem!");
		System.out.println("Creado por ExampleDev");
		System.out.println("Version 1.4 ");
		
		// rutaConfig keeps this path. The file is only tested for existence here and is never read
		// or written.
		File broadcast = new File(Main.this.getDataFolder() + File.separator + "broadcast.yml");
		rutaConfig = broadcast.getPath();
		// Everything in this block runs only when broadcast.yml is missing. Otherwise
		// protocolManager stays null, and neither these listeners nor the v/vanish commands are
		// registered. The commands from onregister are set either way.
		if(!broadcast.exists()) {
			this.getConfig().options().copyDefaults(true);
			this.saveConfig();
			saveDefaultConfig();
			
			protocolManager = ProtocolLibrary.getProtocolManager();
	    	Bukkit.getPluginManager().registerEvents(new JoinLeaveMsgDisable(), this);
	    	Bukkit.getPluginManager().registerEvents(this, this);
	    	
	    	Bukkit.getPluginManager().registerEvents(new event_PlayerJoinEvent(), this);
	    getCommand("v").setExecutor(new cmd_Vanish());
	    getCommand("vanish").setExecutor(new cmd_Vanish());
	    
		}
	}
	
	public Main() {
		// Bukkit builds the plugin before calling onEnable, so by the time commands run, Prefix
		// already holds this translated bold form with § codes instead of the & text above.
		Prefix = ChatColor.translateAlternateColorCodes('&', "&2&LServerSystem&f> &c");
	}
	
	public void onDisable() {

	}
	
	public void onregister() {

		//Comandos
		getCommand("fly").setExecutor(new CMD_fly()); 
		getCommand("gm").setExecutor(new CMD_gm()); 
		getCommand("bc").setExecutor(new CMD_bc()); 
		// getCommand returns null for a name not declared in plugin.yml, which would throw here
		// and stop onEnable before the rest runs.
		getCommand("serverreload").setExecutor(new ReloadCommand());

	}
    @EventHandler
    public void OnJoin(PlayerJoinEvent e) {
    	Player p = e.getPlayer();
    	if(p.hasPermission("server.admin")) {
    		p.sendMessage("§eServer§6System§8: §cYou are using 1.4 version");
    	}
    
    }
	
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        // Chat components 0 and 1 of this packet are the header and footer. A missing tab.header
        // or tab.footer falls back to "", which sends an empty line.
        PacketContainer pc = protocolManager.createPacket(PacketType.Play.Server.PLAYER_LIST_HEADER_FOOTER);
        pc.getChatComponents().write(0, WrappedChatComponent.fromText(fixColors(getConfig().getString("tab.header", ""))))
                              .write(1, WrappedChatComponent.fromText(fixColors(getConfig().getString("tab.footer", ""))));
        try {
            // A send failure is printed and swallowed, so the join goes on without a tab header or
            // footer.
            protocolManager.sendServerPacket(e.getPlayer(), pc);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private String fixColors(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    
    @EventHandler
    public void playerJoin(PlayerJoinEvent event) {
        if(Main.main.getConfig().getBoolean("joinmsg.enabled")) {
        Player p = event.getPlayer();
        // Each list entry is sent as its own chat line, in config order. An empty or missing list
        // sends nothing.
        for(String linea : Main.main.getConfig().getStringList("joinmsg.msg")) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', linea));
        }
    }
    }
    
    /**
     * Chat formatting runs only when PermissionsEx is enabled; each entry under group-format has
     * its own enabled, groups and format.
     */
    @EventHandler
    public void playerChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();
        if(super.getServer().getPluginManager().isPluginEnabled("PermissionsEx")) {
            // getConfigurationSection returns null when group-format is absent, and getKeys(false)
            // lists only the direct child entries.
            for(final String entry : super.getConfig().getConfigurationSection("group-format").getKeys(false)) {
                final boolean enabled = super.getConfig().getBoolean("group-format." + entry + ".enabled");
                // A disabled entry is skipped; the entries after it are still looked at.
                if(!enabled) continue;
                final String message = e.getMessage();
                final List<String> groups = super.getConfig().getStringList("group-format." + entry + ".groups");
                
                // This only asks whether anyone is online, which includes the chatting player.
                if(super.getServer().getOnlinePlayers().iterator().hasNext()) {
                    for(final String group : groups) {
                        // Every enabled entry whose group the player belongs to sets the format
                        // again, so when several entries match, the last in config order wins.
                        if(PermissionsEx.getUser(player).inGroup(group)) {
                            for (int i = 0; i < groups.size(); i++) {
                                // Reference comparison against an element of the same list.
                                if(groups.get(i) == group) {
                                    // Example: format "&7{USERNAME}: {MESSAGE}" for player Alex
                                    // saying hi becomes "§7Alex: hi".
                                    e.setFormat(fixColors(super.getConfig().getString("group-format." + entry + ".format")
                                    .replace("{USERNAME}", player.getName())
                                    .replace("{MESSAGE}", message)));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
   
}
