/*
 * Pattern that matches any input and binds it to one name, printing as {Bind: name} and reporting
 * that name as its bound variable.
 */
package com.galtalio.spritzer.compiler.parsed.pattern;

import com.galtalio.utils.PrettyPrinter;

/** Simple pattern: just bind some input to a symbol.
 */
public class BindPattern implements Pattern {
	protected final String bindTo;

	public BindPattern(String bindTo) {
		this.bindTo = bindTo;
	}
	
	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append("{Bind: " + bindTo + "}");
	}
	
	@Override
	public String toString() {
		PrettyPrinter pp = new PrettyPrinter();
		prettyPrint(pp);
		return pp.toString();
	}

	@Override
	public String boundVar() {
		return bindTo;
	}
}
