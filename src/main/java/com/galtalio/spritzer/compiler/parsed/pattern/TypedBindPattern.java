package com.galtalio.spritzer.compiler.parsed.pattern;

import com.galtalio.utils.PrettyPrinter;

/** Pattern: if there is a type match, bind the instance being matched to a variable.
 */
public class TypedBindPattern extends BindPattern {
	private final String ofType;

	public TypedBindPattern(String bindTo, String ofType) {
		super(bindTo);
		this.ofType = ofType;
	}
	
	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append("{TypedBind: " + bindTo + " (" + ofType + ")}");
	}

	@Override
	public String toString() {
		PrettyPrinter pp = new PrettyPrinter();
		prettyPrint(pp);
		return pp.toString();
	}
}
