/*
 * An unresolved name reference; MethodInfo.handleExpr replaces it with the Binding registered
 * under that name, or throws if there is none.
 */
package com.galtalio.spritzer.compiler.parsed.expr;

import com.galtalio.utils.PrettyPrinter;

public class VarExpr implements Expr {
	private final String symbol;

	public VarExpr(String symbol) {
		this.symbol = symbol;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append("[Var:" + symbol + "]");
	}

	public String getId() {
		return symbol;
	}
	
	public String toString() {
		return "[Var:" + symbol + "]";
	}


}
