/*
 * Holds only chat components, in memory.
 */
package com.comphenix.protocol.events;

import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

// Stand-in for ProtocolLib's packet: its chat components.
public class PacketContainer {
	private final StructureModifier<WrappedChatComponent> chatComponents = new StructureModifier<>();

	public StructureModifier<WrappedChatComponent> getChatComponents() {
		return chatComponents;
	}
}
