/*
 * Parser for expression text, built from the expression grammar resource, which returns an LLTree.
 */
package com.galtalio.spritzer.compiler.pass1;

import com.galtalio.parser.LLTree;

import java.io.Reader;

public class ExprParser extends SpritzerParser {

	public ExprParser() {
		super("/expr-grammar.ll");
	}

	public LLTree parse(Reader r) {
		return parser.parse(r);
	}


}
