package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

/**
 * Parsed action element. Message and invoke children are built and returned but not kept.
 */
public class Action {

	public Action(XMLElement elt) {
		elt.attributesDone();
	}

	public Object message(XMLElement elt) {
		Message ret = new Message(elt);
		return ret;
	}

	public Object invoke(XMLElement elt) {
		Invoke ret = new Invoke(elt);
		return ret;
	}

}
