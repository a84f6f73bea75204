// Stand-in for the outside library com.galtalio.parser: an LL grammar read from text.
// Lines are "token NAME REGEX" or "Name := sym sym ..."; each line is one production, numbered
// from 0 per nonterminal in file order, and an empty right side is the empty production. 'x' is
// a literal, matched but kept as no child; the first nonterminal is where parsing starts.
package com.galtalio.parser;

import com.galtalio.exceptions.UtilException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class LLGrammar {
	final Map<String, Pattern> tokens = new LinkedHashMap<String, Pattern>();
	final Set<String> literals = new LinkedHashSet<String>();
	final Map<String, List<List<String>>> productions = new LinkedHashMap<String, List<List<String>>>();

	public static LLGrammar read(Reader r) {
		LLGrammar ret = new LLGrammar();
		try (BufferedReader br = new BufferedReader(r)) {
			String line;
			while ((line = br.readLine()) != null) {
				line = line.trim();
				if (line.startsWith("token ")) {
					String[] parts = line.split("\\s+", 3);
					ret.tokens.put(parts[1], Pattern.compile(parts[2]));
				} else if (line.contains(":=")) {
					String[] sides = line.split(":=", 2);
					String rhs = sides[1].trim();
					List<String> syms = rhs.isEmpty() ? new ArrayList<String>() : Arrays.asList(rhs.split("\\s+"));
					for (String s : syms)
						if (s.startsWith("'"))
							ret.literals.add(s.substring(1, s.length() - 1));
					ret.productions.computeIfAbsent(sides[0].trim(), k -> new ArrayList<List<String>>()).add(syms);
				} else if (!line.isEmpty())
					throw new UtilException("Cannot read grammar line: " + line);
			}
		} catch (IOException ex) {
			throw new UtilException("Cannot read grammar: " + ex.getMessage());
		}
		return ret;
	}
}
