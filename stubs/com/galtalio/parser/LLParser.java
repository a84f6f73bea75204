// Stand-in for the outside library com.galtalio.parser: parses input with an LLGrammar. The
// input is cut into tokens (the longest match wins, a literal on a tie, so a literal word is
// reserved; white space between tokens is skipped); then each production is tried in order,
// backtracking, and the first parse that takes the whole input is the result.
package com.galtalio.parser;

import com.galtalio.exceptions.UtilException;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class LLParser {
	private final LLGrammar grammar;
	private List<LLToken> input;
	private int farthest;

	public LLParser(LLGrammar grammar) {
		this.grammar = grammar;
	}

	public LLTree parse(Reader r) {
		String text = new BufferedReader(r).lines().collect(Collectors.joining("\n"));
		input = tokenize(text);
		farthest = 0;
		String start = grammar.productions.keySet().iterator().next();
		List<LLTree> whole = new ArrayList<LLTree>();
		match(start, 0, (node, end) -> {
			if (end == input.size())
				whole.add((LLTree) node);
		});
		if (!whole.isEmpty())
			return whole.get(0);
		if (farthest < input.size())
			throw new UtilException("Cannot parse '" + text + "': unexpected '" + input.get(farthest).text() + "' at position " + input.get(farthest).offset);
		throw new UtilException("Cannot parse '" + text + "': it ends too soon");
	}

	private List<LLToken> tokenize(String text) {
		List<LLToken> ret = new ArrayList<LLToken>();
		int pos = 0;
		while (true) {
			while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
				pos++;
			if (pos == text.length())
				return ret;
			String type = null;
			int len = 0;
			for (String lit : grammar.literals)
				if (lit.length() > len && text.startsWith(lit, pos)) {
					type = "'" + lit + "'";
					len = lit.length();
				}
			for (String name : grammar.tokens.keySet()) {
				Matcher m = grammar.tokens.get(name).matcher(text).region(pos, text.length());
				if (m.lookingAt() && m.end() - pos > len) {
					type = name;
					len = m.end() - pos;
				}
			}
			if (type == null)
				throw new UtilException("Cannot read '" + text + "' at position " + pos);
			ret.add(new LLToken(type, text.substring(pos, pos + len), pos));
			pos += len;
		}
	}

	/** Hands each way that the symbol matches from pos, in production order, to found. */
	private void match(String sym, int pos, BiConsumer<Object, Integer> found) {
		List<List<String>> prods = grammar.productions.get(sym);
		if (prods == null) {
			if (pos < input.size() && input.get(pos).type.equals(sym)) {
				farthest = Math.max(farthest, pos + 1);
				found.accept(sym.startsWith("'") ? null : input.get(pos), pos + 1);
			}
			return;
		}
		for (int i = 0; i < prods.size(); i++) {
			int n = i;
			sequence(prods.get(i), 0, pos, new ArrayList<Object>(), (children, end) -> found.accept(new LLTree(sym, n, children), end));
		}
	}

	private void sequence(List<String> syms, int k, int pos, List<Object> children, BiConsumer<List<Object>, Integer> found) {
		if (k == syms.size()) {
			found.accept(children, pos);
			return;
		}
		match(syms.get(k), pos, (node, end) -> {
			List<Object> more = new ArrayList<Object>(children);
			if (node != null)
				more.add(node);
			sequence(syms, k + 1, end, more, found);
		});
	}
}
