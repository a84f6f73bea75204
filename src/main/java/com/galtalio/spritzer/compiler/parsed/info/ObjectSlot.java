/*
 * One module variable: its name, optional type, access, initializer option and optional
 * initializer expression, which a constructor's combine turns into an assignment.
 */
package com.galtalio.spritzer.compiler.parsed.info;

import com.galtalio.spritzer.compiler.parsed.Access;
import com.galtalio.spritzer.compiler.parsed.InitializerOption;
import com.galtalio.spritzer.compiler.parsed.expr.Expr;
import com.galtalio.utils.PrettyPrinter;

public class ObjectSlot {
	/**
	 * Package-private so that ModuleInfo.prettyPrint can read it directly.
	 */
	final String id;
	private final TypeInfo typeInfo;
	private final Access access;
	private final InitializerOption init;
	private final Expr expr;

	public ObjectSlot(String id, TypeInfo ti, Access access, InitializerOption init, Expr expr) {
		this.id = id;
		this.typeInfo = ti;
		this.access = access;
		this.init = init;
		this.expr = expr;
	}

	/**
	 * Access NONE and InitializerOption OPEN count as defaults and are not printed; the type line
	 * appears only when type info is present.
	 */
	public void prettyPrint(PrettyPrinter pp) {
		if (this.typeInfo != null) {
			pp.append("Type: ");
			this.typeInfo.prettyPrint(pp);
			pp.requireNewline();
		}
		if (access != Access.NONE)
			pp.append(access);
		if (init != InitializerOption.OPEN)
			pp.append(init);
		pp.requireNewline();
		if (expr != null)
			expr.prettyPrint(pp);
	}
	
	public String toString() {
		return "Slot[" + id +"]";
	}

	public String getId() {
		return id;
	}

	public Expr getInitializer() {
		return expr;
	}
}
