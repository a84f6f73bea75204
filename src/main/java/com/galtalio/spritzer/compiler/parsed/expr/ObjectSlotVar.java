package com.galtalio.spritzer.compiler.parsed.expr;

import com.galtalio.spritzer.compiler.parsed.info.ObjectSlot;
import com.galtalio.utils.PrettyPrinter;

/**
 * A module variable reached through thisBinding; var holds the slot.
 */
public class ObjectSlotVar implements Binding {
	private final LocalSlotVar thisBinding;
	private final ObjectSlot var;

	public ObjectSlotVar(LocalSlotVar thisBinding, ObjectSlot v) {
		this.thisBinding = thisBinding;
		this.var = v;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append(this);
	}
	
	public String toString() {
		return "OSV[" + thisBinding + " " + var + "]";
	}

	public ObjectSlot getSlot() {
		return var;
	}

	/**
	 * Unlike LocalSlotVar, this prints only the slot, with no " = {...}" around it.
	 */
	@Override
	public String boundToString() {
		return var.toString();
	}
}
