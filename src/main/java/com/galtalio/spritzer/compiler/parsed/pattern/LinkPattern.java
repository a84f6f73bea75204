/*
 * Pairs a link tag with the sub-pattern that the linked value must match inside a TagPattern.
 */
package com.galtalio.spritzer.compiler.parsed.pattern;

public class LinkPattern {
	private final String tag;
	private final Pattern p;

	public LinkPattern(String tag, Pattern p) {
		this.tag = tag;
		this.p = p;
	}
	
	public String getLink() {
		return tag;
	}
	
	public Pattern getPattern() {
		return p;
	}
}
