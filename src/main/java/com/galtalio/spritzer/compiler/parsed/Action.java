/*
 * Parses an action element with no attributes, building a Message or an Invoke for each matching
 * child element.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

public class Action {

	public Action(XMLElement elt) {
		elt.attributesDone();
	}

	public Object message(XMLElement elt) {
		return new Message(elt);
	}

	public Object invoke(XMLElement elt) {
		return new Invoke(elt);
	}

}
