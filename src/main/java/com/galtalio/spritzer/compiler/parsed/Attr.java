/*
 * Reads an element carrying exactly one attribute of any name, keeping that name as the id and its
 * value as the value. Any other attribute count throws UtilException.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.exceptions.UtilException;
import com.galtalio.xml.XMLElement;

import java.util.List;

public class Attr {
	final String id;
	final String value;

	public Attr(XMLElement elt) {
		List<String> attributes = elt.attributes();
		if (attributes.size() != 1)
			throw new UtilException("There should only be one attribute in Attr");
		id = attributes.get(0);
		value = elt.required(id);
		elt.attributesDone();
	}

	public String getValue() {
		return value;
	}
}
