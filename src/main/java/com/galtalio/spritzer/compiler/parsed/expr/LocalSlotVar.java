/*
 * Binds a local name, such as this or a method argument, to the source its value comes from.
 */
package com.galtalio.spritzer.compiler.parsed.expr;

import com.galtalio.spritzer.compiler.parsed.info.BindingExpr;
import com.galtalio.utils.PrettyPrinter;

public class LocalSlotVar implements Binding {
	private final String debugId;
	/**
	 * MethodInfo.combine sets this to a ThisBinding or an ArgumentBinding; boundToString renders
	 * it as, for example, " = {arg#0}".
	 */
	private final BindingExpr boundTo;

	public LocalSlotVar(String debugId, BindingExpr boundTo) {
		this.debugId = debugId;
		this.boundTo = boundTo;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append("Local['" + debugId +"']");
	}

	@Deprecated
	public String getId() {
		return debugId;
	}
	
	public String toString() {
		return "LocalSlotVar[" + debugId + "]";
	}

	@Override
	public String boundToString() {
		return " = {" + boundTo + "}";
	}
	
	public BindingExpr getBoundTo() {
		return boundTo;
	}
}
