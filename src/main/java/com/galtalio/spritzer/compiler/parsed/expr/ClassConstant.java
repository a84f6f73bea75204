/*
 * A class-name constant: it prints as "[Class:name]", and asString tags it with "N" so it differs
 * from StringConstant's "L" form.
 */
package com.galtalio.spritzer.compiler.parsed.expr;

import com.galtalio.utils.PrettyPrinter;

public class ClassConstant implements ConstantExpr {
	private final String classConstant;

	public ClassConstant(String constant) {
		this.classConstant = constant;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append("[Class:" + classConstant + "]");
	}
	
	public String toString() {
		return "[Class:" + classConstant + "]";
	}

	@Override
	public String asString() {
		return "N" + classConstant;
	}
}
