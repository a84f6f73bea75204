// Stand-in for the outside library com.galtalio.utils: builds indented text line by line.
package com.galtalio.utils;

import java.util.ArrayList;
import java.util.List;

public class PrettyPrinter {
	private static final String INDENT = "  ";
	/** Each line is a StringBuilder or a Hollerith, with its indent depth beside it. */
	private final List<Object> lines = new ArrayList<Object>();
	private final List<Integer> depths = new ArrayList<Integer>();
	private int depth;
	private boolean newline = true;

	public void append(Object o) {
		if (newline)
			startLine(new StringBuilder());
		((StringBuilder) lines.get(lines.size() - 1)).append(o);
	}

	public void requireNewline() {
		newline = true;
	}

	public void indentMore() {
		depth++;
		newline = true;
	}

	public void indentLess() {
		depth--;
		newline = true;
	}

	public void appendIndentedBlock(PrettyPrintable block) {
		indentMore();
		block.prettyPrint(this);
		indentLess();
	}

	public Hollerith hollerith(HollerithFormat fmt) {
		Hollerith h = new Hollerith(fmt);
		startLine(h);
		newline = true;
		return h;
	}

	private void startLine(Object line) {
		lines.add(line);
		depths.add(depth);
		newline = false;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lines.size(); i++) {
			if (i > 0)
				sb.append("\n");
			sb.append(INDENT.repeat(depths.get(i))).append(lines.get(i));
		}
		return sb.toString();
	}
}
