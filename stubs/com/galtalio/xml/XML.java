// Stand-in for the outside library com.galtalio.xml: a parsed XML file, on the JDK's parser.
package com.galtalio.xml;

import com.galtalio.exceptions.UtilException;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

public class XML {
	private final XMLElement top;

	private XML(XMLElement top) {
		this.top = top;
	}

	public static XML fromFile(File f) {
		try {
			return new XML(new XMLElement(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement()));
		} catch (Exception ex) {
			throw new UtilException("Cannot read XML from " + f + ": " + ex.getMessage());
		}
	}

	public XMLElement top() {
		return top;
	}
}
