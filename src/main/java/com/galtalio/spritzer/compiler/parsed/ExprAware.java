/*
 * Base for elements whose inner text is an expression. Text chunks are buffered along with the
 * most recent context, then parsed with that context's expression parser when the element
 * completes.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.parser.LLTree;
import com.galtalio.spritzer.compiler.pass1.Pass1Context;
import com.galtalio.xml.XMLContextTextReceiver;
import com.galtalio.xml.XMLNotifyOnComplete;

import java.io.StringReader;

public class ExprAware implements XMLContextTextReceiver, XMLNotifyOnComplete {
	protected LLTree containedExpr;
	private StringBuilder innerText = new StringBuilder();
	protected Pass1Context cxt;
	
	@Override
	public void receiveText(Object context, String data) {
		cxt = (Pass1Context) context;
		innerText.append(data);
	}

	@Override
	public void complete() {
		String trim = innerText.toString().trim();
		// Whitespace-only or absent text leaves containedExpr null, so getExpr then returns null.
		if (trim.length() > 0)
			this.containedExpr = cxt.exprParser.parse(new StringReader(trim));
	}

	public LLTree getExpr() {
		return containedExpr;
	}
}
