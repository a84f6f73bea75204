/*
 * Invoke element with no attributes and no stored state.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

public class Invoke {

	public Invoke(XMLElement elt) {
		elt.attributesDone();
	}

}
