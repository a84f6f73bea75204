package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

/**
 * Parsed handle element. Pattern and action children are built and returned but not kept.
 */
public class Handler {

	public Handler(XMLElement elt) {
		elt.attributesDone();
	}

	public Object pattern(XMLElement elt) {
		HandlerPattern ret = new HandlerPattern(elt);
		return ret;
	}

	public Object action(XMLElement elt) {
		Action ret = new Action(elt);
		return ret;
	}

}
