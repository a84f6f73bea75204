/*
 * Keeps the launch activity id and answers whether a given activity id equals it exactly.
 */
package com.galtalio.spritzer.compiler.deployment;

import com.galtalio.xml.XMLElement;

public class Launch {
	private String id;

	public Launch(XMLElement xe) {
		this.id = xe.required("id");
		xe.attributesDone();
	}

	public boolean appliesTo(String activity) {
		return id.equals(activity);
	}
}
