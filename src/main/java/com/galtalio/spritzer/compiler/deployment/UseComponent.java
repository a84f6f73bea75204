/*
 * Keeps the id attribute of a descriptor's component reference; DeploymentContext resolves it
 * against the parse forest.
 */
package com.galtalio.spritzer.compiler.deployment;

import com.galtalio.xml.XMLElement;

public class UseComponent {
	private final String id;

	public UseComponent(XMLElement xe) {
		id = xe.required("id");
		xe.attributesDone();
	}

	public String getId() {
		return id;
	}

}
