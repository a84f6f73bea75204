/*
 * Marks a binding whose value is the object itself.
 */
package com.galtalio.spritzer.compiler.parsed.info;

public class ThisBinding implements BindingExpr {

	public String toString() {
		return "this";
	}
}
