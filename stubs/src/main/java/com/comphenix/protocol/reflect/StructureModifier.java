package com.comphenix.protocol.reflect;

import java.util.HashMap;
import java.util.Map;

// Stand-in for ProtocolLib's access to a packet's fields of one type, by index.
public class StructureModifier<T> {
	private final Map<Integer, T> values = new HashMap<>();

	public StructureModifier<T> write(int index, T value) {
		values.put(index, value);
		return this;
	}

	public T read(int index) {
		return values.get(index);
	}
}
