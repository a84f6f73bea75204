/*
 * A module-variable reference; the BindingStack holds one per variable, and SetMetaExpr uses it as
 * the key for assignments.
 */
package com.galtalio.spritzer.compiler.parsed.expr;

import com.galtalio.spritzer.compiler.parsed.info.ObjectSlot;
import com.galtalio.utils.PrettyPrinter;

/**
 * A module variable reached through thisBinding; slot is the variable.
 */
public class ObjectSlotVar implements Binding {
	/**
	 * The single this binding created in one MethodInfo.combine call, shared by every slot var
	 * made in that call.
	 */
	private final LocalSlotVar thisBinding;
	private final ObjectSlot slot;

	public ObjectSlotVar(LocalSlotVar thisBinding, ObjectSlot slot) {
		this.thisBinding = thisBinding;
		this.slot = slot;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append(this);
	}
	
	public String toString() {
		return "OSV[" + thisBinding + " " + slot + "]";
	}

	public ObjectSlot getSlot() {
		return slot;
	}

	@Override
	public String boundToString() {
		return slot.toString();
	}
}
