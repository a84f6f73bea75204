/*
 * A table from names to bindings, used while resolving a method body. Each name is added once and
 * then looked up, and iterating returns the bindings in the order they were added.
 */
package com.galtalio.spritzer.compiler.parsed.expr;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BindingStack implements Iterable<Binding> {
	/**
	 * LinkedHashMap keeps insertion order, which MethodInfo.combine relies on when it nests one
	 * BindMetaExpr per binding.
	 */
	private Map<String, Binding> bindings = new LinkedHashMap<String, Binding>();

	/**
	 * Names must be unique, so an argument pattern that binds a module var's name throws here.
	 */
	public void put(String id, Binding expr) {
		if (bindings.containsKey(id))
			throw new RuntimeException("Cannot add duplicate key: " + id);
		bindings.put(id, expr);
	}

	public boolean defines(String id) {
		return bindings.containsKey(id);
	}

	public Binding get(String id) {
		if (!bindings.containsKey(id))
			throw new RuntimeException("No defined key: " + id);
		return bindings.get(id);
	}

	public ObjectSlotVar getObjectSlot(String id) {
		// An absent id yields null, which fails the instanceof test and throws.
		Binding ret = bindings.get(id);
		if (ret instanceof ObjectSlotVar)
			return (ObjectSlotVar) ret;
		else
			throw new RuntimeException("Cannot return " + ret + " as an ObjectSlotVar");
	}

	@Override
	public Iterator<Binding> iterator() {
		return bindings.values().iterator();
	}
}
