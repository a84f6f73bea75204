/*
 * Marks a value as the method argument at a zero-based position, printed as, for example, "arg#2".
 */
package com.galtalio.spritzer.compiler.parsed.info;

public class ArgumentBinding implements BindingExpr {
	private final int arg;

	public ArgumentBinding(int arg) {
		this.arg = arg;
	}
	
	public String toString() {
		return "arg#" + arg;
	}

	public int getWhich() {
		return arg;
	}
}
