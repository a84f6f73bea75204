/*
 * Parsed constructor: argument and update children are kept in document order. Text directly in
 * the element is parsed as an expression by the ExprAware base once the element completes.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

import java.util.ArrayList;
import java.util.List;

public class Constructor extends ExprAware {
	private List<Argument> arguments = new ArrayList<Argument>();
	private List<Update> updates = new ArrayList<Update>();
	
	public Constructor(XMLElement elt) {
		elt.attributesDone();
	}

	public Object argument(XMLElement elt) {
		Argument ret = new Argument(elt);
		arguments.add(ret);
		return ret;
	}

	public Object update(XMLElement elt) {
		Update ret = new Update(elt);
		updates.add(ret);
		return ret;
	}
	
	@Override
	public String toString() {
		// Reports the argument count only; updates are not counted.
		return "Constructor with " + arguments.size() + " arguments";
	}

	public Iterable<Argument> arguments() {
		return arguments;
	}

	public Iterable<Update> updates() {
		return updates;
	}
}
