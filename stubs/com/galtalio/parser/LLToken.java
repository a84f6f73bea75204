// Stand-in for the outside library com.galtalio.parser: one token of the input.
package com.galtalio.parser;

public class LLToken {
	final String type;
	private final String text;
	final int offset;

	LLToken(String type, String text, int offset) {
		this.type = type;
		this.text = text;
		this.offset = offset;
	}

	public String text() {
		return text;
	}

	@Override
	public String toString() {
		return type + "'" + text + "'";
	}
}
