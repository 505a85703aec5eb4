package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.entity.Player;

// Stand-in for ProtocolLib's manager: makes the tab list's header and footer packet and hands it to a player.
public class ProtocolManager {
	public PacketContainer createPacket(PacketType type) {
		return new PacketContainer();
	}

	public void sendServerPacket(Player player, PacketContainer packet) {
		player.receive("tab header: " + packet.getChatComponents().read(0).getText());
		player.receive("tab footer: " + packet.getChatComponents().read(1).getText());
	}
}
