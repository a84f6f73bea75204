/*
 * Object creation: a class constant plus argument expressions, which MethodInfo rebuilds with
 * resolved arguments.
 */
package com.galtalio.spritzer.compiler.parsed.expr;

import com.galtalio.utils.PrettyPrinter;

public class NewExpr implements Expr {
	private final ClassConstant id;
	private final Expr[] args;

	public NewExpr(ClassConstant id, Expr[] args) {
		this.id = id;
		this.args = args;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append("[NEW " + this.id);
		// A null argument array prints only the class and the closing bracket.
		if (this.args != null) {
			for (Expr a : args) {
				pp.append(" ");
				a.prettyPrint(pp);
			}
		}
		pp.append("]");
	}

	public Expr[] getExprList() {
		// Returns the stored array itself, not a copy.
		return args;
	}
	
	public String toString() {
		return "new " + id + "(" + args.length + ")";
	}

	public ClassConstant getClassId() {
		return id;
	}
}
