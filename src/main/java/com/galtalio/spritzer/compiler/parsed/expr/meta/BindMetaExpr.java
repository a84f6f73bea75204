/*
 * Puts an expression in the scope of one binding; MethodInfo.combine nests one of these per
 * binding around the resolved body.
 */
package com.galtalio.spritzer.compiler.parsed.expr.meta;

import com.galtalio.spritzer.compiler.parsed.expr.Binding;
import com.galtalio.spritzer.compiler.parsed.expr.Expr;
import com.galtalio.utils.PrettyPrinter;

public class BindMetaExpr implements Expr {
	private final Binding bind;
	private final Expr expr;

	public BindMetaExpr(Binding bind, Expr expr) {
		this.bind = bind;
		this.expr = expr;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		// Prints the binding on the header line, then the wrapped expression as an indented block.
		pp.append("Bind " + bind);
		pp.appendIndentedBlock(expr);
	}
	
	public String toString() {
		// For the this binding this gives "Bind[LocalSlotVar[this]<= = {this}]".
		return "Bind[" + bind + "<=" + bind.boundToString() + "]";
	}

	public Binding getBinding() {
		return bind;
	}

	public Expr getExpr() {
		return expr;
	}
}
