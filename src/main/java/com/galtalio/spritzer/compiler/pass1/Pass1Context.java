/*
 * Collects first-pass results and errors. Parsed trees go into the shared forest under their
 * dotted name, and errors go into the log keyed by file. Both grammar parsers are built once here,
 * so each grammar is read once per context.
 */
package com.galtalio.spritzer.compiler.pass1;

import com.galtalio.spritzer.compiler.ErrorLogWriter;
import com.galtalio.spritzer.compiler.parsed.ParseForest;
import com.galtalio.spritzer.compiler.parsed.ParseTree;

import java.io.File;

public class Pass1Context {
	private final ParseForest forest;
	private final ErrorLogWriter errors;
	public final PatternParser patternParser;
	public final ExprParser exprParser;

	public Pass1Context(ParseForest forest, ErrorLogWriter errors) {
		this.forest = forest;
		this.errors = errors;
		this.exprParser = new ExprParser();
		this.patternParser = new PatternParser();
	}
	
	public void provide(String pkg, ParseTree parseTree) {
		// Null trees are dropped rather than added to the forest.
		if (parseTree == null)
			return;
		forest.provide(pkg, parseTree);
	}

	public void error(File f, String msg) {
		errors.add(f, msg);
	}
}
