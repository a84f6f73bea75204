/*
 * Holds a component's reference to a module. Both the module id, used to find it in the parse
 * forest, and the var attribute are required.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

public class ComponentModule {
	private String id;
	private String var;

	public ComponentModule(XMLElement elt) {
		this.id = elt.required("id");
		this.var = elt.required("var");
		elt.attributesDone();
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return "ComponentModule: " + id;
	}

}
