/*
 * Buffers the inner text of an argument element. When the element completes, the text is parsed
 * with the pattern parser of the context that came with it.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.parser.LLTree;
import com.galtalio.spritzer.compiler.pass1.Pass1Context;
import com.galtalio.xml.XMLContextTextReceiver;
import com.galtalio.xml.XMLElement;
import com.galtalio.xml.XMLNotifyOnComplete;

import java.io.StringReader;

public class Argument implements XMLContextTextReceiver, XMLNotifyOnComplete {
	private LLTree pattern;
	private Pass1Context cxt;
	private StringBuilder innerText = new StringBuilder();
	
	public Argument(XMLElement elt) {
		elt.attributesDone();
	}

	@Override
	public void receiveText(Object context, String data) {
		// The context arrives with each text chunk and is kept for complete. Chunks are appended,
		// so text split across calls is joined before parsing.
		cxt = (Pass1Context) context;
		innerText.append(data);
	}

	@Override
	public void complete() {
		String trim = innerText.toString().trim();
		// Blank or absent text leaves pattern null, and the context is then not needed.
		if (trim.length() > 0)
			pattern = cxt.patternParser.parse(new StringReader(trim));
	}

	public LLTree getPattern() {
		return pattern;
	}
	
	public String toString() {
		return "Argument";
	}

}
