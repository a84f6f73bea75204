/*
 * Keeps the required dest attribute of a message element.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

public class Message {
	private String dest;

	public Message(XMLElement elt) {
		this.dest = elt.required("dest");
		elt.attributesDone();
	}
}
