/*
 * Action that assigns the value of an expression to a named target, built by the second pass from
 * constructor updates; it prints as UPDATE 'id': <= followed by the expression.
 */
package com.galtalio.spritzer.compiler.pass2;

import com.galtalio.spritzer.compiler.parsed.expr.ActionExpr;
import com.galtalio.spritzer.compiler.parsed.expr.Expr;
import com.galtalio.utils.PrettyPrinter;

public class UpdateExpr implements ActionExpr {

	private final String id;
	private final Expr expr;

	public UpdateExpr(String id, Expr expr) {
		this.id = id;
		this.expr = expr;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append("UPDATE '" + id + "': <= ");
		expr.prettyPrint(pp);
	}

	public String getId() {
		return id;
	}

	public Expr getExpr() {
		return expr;
	}

}
