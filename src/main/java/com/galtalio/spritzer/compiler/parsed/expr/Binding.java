/*
 * An expression naming a value; boundToString describes where the value comes from.
 */
package com.galtalio.spritzer.compiler.parsed.expr;

public interface Binding extends Expr {

	String boundToString();

}
