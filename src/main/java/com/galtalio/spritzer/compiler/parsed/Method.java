/*
 * Parsed method: a required name, argument children in document order, and body text that
 * ExprAware parses as an expression when the element completes.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

import java.util.ArrayList;
import java.util.List;

public class Method extends ExprAware {
	private final String name;
	private List<Argument> arguments = new ArrayList<Argument>();
	
	public Method(XMLElement elt) {
		this.name = elt.required("name");
		elt.attributesDone();
	}

	public String getName() {
		return name;
	}

	public Object argument(XMLElement elt) {
		Argument ret = new Argument(elt);
		arguments.add(ret);
		return ret;
	}

	public Iterable<Argument> arguments() {
		return arguments;
	}

}
