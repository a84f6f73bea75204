// Stand-in for the outside library com.galtalio.utils: one argument that ProcessArgs accepts.
// The text "*" is a positional word; anything else is a flag that takes the next word.
package com.galtalio.utils;

public class ArgumentDefinition {
	final String text;
	final Cardinality cardinality;
	final String field;
	final String description;

	public ArgumentDefinition(String text, Cardinality cardinality, String field, String description) {
		this.text = text;
		this.cardinality = cardinality;
		this.field = field;
		this.description = description;
	}

	boolean isPositional() {
		return text.equals("*");
	}
}
