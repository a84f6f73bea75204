/*
 * Maps each parsed object slot to an integer slot number, keeping insertion order; get throws a
 * RuntimeException for a slot that was never put instead of returning null.
 */
package com.galtalio.spritzer.compiler.pass4;

import com.galtalio.spritzer.compiler.parsed.info.ObjectSlot;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectSlots {
	private Map<ObjectSlot, Integer> slots = new LinkedHashMap<>();

	public void put(ObjectSlot objectSlot, int slot) {
		slots.put(objectSlot, slot);
	}

	public int get(ObjectSlot key) {
		if (!slots.containsKey(key))
			throw new RuntimeException("There is no slot for " + key);
		return slots.get(key);
	}

}
