/*
 * A literal string constant: it prints as "[Str:text]", and asString prefixes "L" to tell it apart
 * from ClassConstant's "N" form.
 */
package com.galtalio.spritzer.compiler.parsed.expr;

import com.galtalio.utils.PrettyPrinter;

public class StringConstant implements ConstantExpr {
	private final String stringConstant;

	public StringConstant(String constant) {
		this.stringConstant = constant;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append("[Str:" + stringConstant + "]");
	}
	
	public String toString() {
		return "[Str:" + stringConstant + "]";
	}

	@Override
	public String asString() {
		return "L" + stringConstant;
	}
}
