/*
 * Holds the slot assignments that a constructor or setter performs, mapping each module-variable
 * reference to its resolved value expression.
 */
package com.galtalio.spritzer.compiler.parsed.expr.meta;

import com.galtalio.spritzer.compiler.parsed.expr.Expr;
import com.galtalio.spritzer.compiler.parsed.expr.ObjectSlotVar;
import com.galtalio.utils.PrettyPrinter;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SetMetaExpr implements Expr {
	/**
	 * Keys match by identity, because ObjectSlotVar keeps Object.equals; HashMap leaves the
	 * iteration order unspecified.
	 */
	private Map<ObjectSlotVar, Expr> setters = new HashMap<ObjectSlotVar, Expr>();

	/**
	 * Adding the same slot again replaces the earlier value. For example, an initializer for x
	 * followed by an update of x keeps only the update, because both use the BindingStack's one
	 * ObjectSlotVar for x.
	 */
	public void add(ObjectSlotVar slot, Expr expr) {
		setters.put(slot, expr);
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append("M-SetVars:");
		pp.indentMore();
		for (Entry<ObjectSlotVar, Expr> e : setters.entrySet()) {
			pp.requireNewline();
			pp.append(e.getKey() + " <= ");
			e.getValue().prettyPrint(pp);
		}
		pp.indentLess();
	}
	
	public String toString() {
		return "SetVars[" + setters.size() + "]";
	}

	public Set<Entry<ObjectSlotVar, Expr>> assignments() {
		return setters.entrySet();
	}

}
