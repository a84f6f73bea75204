/*
 * Parses a handle element without attributes, building a HandlerPattern or an Action for its
 * pattern and action children.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

public class Handler {

	public Handler(XMLElement elt) {
		elt.attributesDone();
	}

	public Object pattern(XMLElement elt) {
		return new HandlerPattern(elt);
	}

	public Object action(XMLElement elt) {
		return new Action(elt);
	}

}
