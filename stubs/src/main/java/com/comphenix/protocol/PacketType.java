package com.comphenix.protocol;

// Stand-in for ProtocolLib's packet types: the one the plug-in sends.
public class PacketType {
	public static class Play {
		public static class Server {
			public static final PacketType PLAYER_LIST_HEADER_FOOTER = new PacketType();
		}
	}
}
