// Stand-in for the outside library com.galtalio.parser: a nonterminal in a parse tree, with the
// number of the production that matched it and its children (trees and tokens, no literals).
package com.galtalio.parser;

import com.galtalio.exceptions.UtilException;

import java.util.List;

public class LLTree {
	private final String name;
	private final int production;
	private final List<Object> children;

	LLTree(String name, int production, List<Object> children) {
		this.name = name;
		this.production = production;
		this.children = children;
	}

	public boolean isProduction(String nonterm, int n) {
		return name.equals(nonterm) && production == n;
	}

	public boolean isProduction(int n) {
		return production == n;
	}

	/** The nonterminal reached by following child indexes down from this node. */
	public LLTree nonterm(String nonterm, int... path) {
		Object ret = at(path);
		if (!(ret instanceof LLTree) || !((LLTree) ret).name.equals(nonterm))
			throw new UtilException("Expected " + nonterm + " but found " + ret + " in " + this);
		return (LLTree) ret;
	}

	/** The token reached by following child indexes down from this node. */
	public LLToken token(String type, int... path) {
		Object ret = at(path);
		if (!(ret instanceof LLToken) || !((LLToken) ret).type.equals(type))
			throw new UtilException("Expected a " + type + " but found " + ret + " in " + this);
		return (LLToken) ret;
	}

	private Object at(int... path) {
		Object node = this;
		for (int i : path) {
			if (!(node instanceof LLTree) || i >= ((LLTree) node).children.size())
				throw new UtilException("There is no child " + i + " of " + node);
			node = ((LLTree) node).children.get(i);
		}
		return node;
	}

	@Override
	public String toString() {
		return name + "/" + production + children;
	}
}
