/*
 * A statement node in a case; MethodInfo turns UpdateExpr actions into slot assignments.
 */
package com.galtalio.spritzer.compiler.parsed.expr;

import com.galtalio.utils.PrettyPrinter;

public interface ActionExpr {

	void prettyPrint(PrettyPrinter pp);

}
