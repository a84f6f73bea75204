/*
 * Common contract for patterns: print themselves and report the variable they bind, if any.
 */
package com.galtalio.spritzer.compiler.parsed.pattern;

import com.galtalio.utils.PrettyPrinter;

public interface Pattern {
	void prettyPrint(PrettyPrinter pp);
	public String boundVar();
}
