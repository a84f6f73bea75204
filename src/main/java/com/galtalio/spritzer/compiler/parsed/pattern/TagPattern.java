/*
 * Pattern for a tagged value, which may bind the whole value to a name, optionally with a type,
 * and holds a list of tagged links, each with its own sub-pattern.
 */
package com.galtalio.spritzer.compiler.parsed.pattern;

import com.galtalio.utils.PrettyPrinter;

import java.util.List;

public class TagPattern implements Pattern {
	private final List<LinkPattern> ps;
	private final String tag;
	private final String wholeNamed;
	private final String wholeType;

	public TagPattern(String tag, String wholeNamed, String wholeType, List<LinkPattern> ps) {
		this.tag = tag;
		this.wholeNamed = wholeNamed;
		this.wholeType = wholeType;
		this.ps = ps;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.append("{Tag: " + tag);
		// The type is printed only alongside a whole name; a type given without a name is not
		// shown.
		if (wholeNamed != null) {
			pp.append(" [Whole: " + wholeNamed);
			if (wholeType != null)
				pp.append(" Type: " + wholeType);
			pp.append("]");
		}
		// Links print in list order, each recursing into its sub-pattern; tag Cons, whole l and
		// one link head to {Bind: h} prints {Tag: Cons [Whole: l] (head {Bind: h})}.
		for (LinkPattern lp : ps) {
			pp.append(" (" + lp.getLink() + " ");
			lp.getPattern().prettyPrint(pp);
			pp.append(")");
		}
		pp.append("}");
	}
	
	@Override
	public String toString() {
		PrettyPrinter pp = new PrettyPrinter();
		prettyPrint(pp);
		return pp.toString();
	}
	
	@Override
	public String boundVar() {
		return wholeNamed;
	}
}
