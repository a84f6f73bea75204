/*
 * Reads the required dir attribute of a resources element and keeps it.
 */
package com.galtalio.spritzer.compiler.deployment;

import com.galtalio.xml.XMLElement;

public class ResourceDir {
	private String dir;

	public ResourceDir(XMLElement xe) {
		this.dir = xe.required("dir");
		xe.attributesDone();
	}
}
