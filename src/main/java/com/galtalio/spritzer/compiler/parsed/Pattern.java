/*
 * Takes an XML element, marks its attributes as done on construction, and then discards any text
 * it receives.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;
import com.galtalio.xml.XMLTextReceiver;

public class Pattern implements XMLTextReceiver {

	public Pattern(XMLElement elt) {
		elt.attributesDone();
	}

	@Override
	public void receiveText(String data) {
		// text content is ignored
	}

}
