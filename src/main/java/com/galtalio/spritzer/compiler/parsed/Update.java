/*
 * Holds the var attribute, which getId returns, plus element text that ExprAware parses as an
 * expression.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

public class Update extends ExprAware {
	private String var;

	public Update(XMLElement elt) {
		this.var = elt.required("var");
		elt.attributesDone();
	}

	public String getId() {
		return var;
	}

}
