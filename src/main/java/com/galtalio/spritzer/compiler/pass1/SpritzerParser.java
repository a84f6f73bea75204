/*
 * Loads an LL grammar from a classpath resource at construction and keeps the built parser for
 * subclasses to use.
 */
package com.galtalio.spritzer.compiler.pass1;

import com.galtalio.parser.LLGrammar;
import com.galtalio.parser.LLParser;

import java.io.InputStreamReader;

public class SpritzerParser {
	protected LLParser parser;

	public SpritzerParser(String grammar) {
		this.parser = new LLParser(LLGrammar.read(new InputStreamReader(getClass().getResourceAsStream(grammar))));
	}
}
