/*
 * A literal expression that can render itself as a tagged string.
 */
package com.galtalio.spritzer.compiler.parsed.expr;

public interface ConstantExpr extends Expr {

	String asString();

}
