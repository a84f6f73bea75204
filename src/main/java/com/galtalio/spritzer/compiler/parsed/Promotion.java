/*
 * Keeps the required default attribute of a promote element nested in a Var.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

public class Promotion {
	@SuppressWarnings("unused")
	private String defpromotions;

	public Promotion(XMLElement elt) {
		this.defpromotions = elt.required("default");
		elt.attributesDone();
	}

}
