/*
 * Accepts a pattern element without attributes; any text passed to receiveText is ignored.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;
import com.galtalio.xml.XMLTextReceiver;

public class HandlerPattern implements XMLTextReceiver {

	public HandlerPattern(XMLElement elt) {
		elt.attributesDone();
	}

	@Override
	public void receiveText(String data) {
	}

}
