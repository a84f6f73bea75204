/*
 * The pattern for one argument; combine binds the pattern's variable to that argument's position.
 */
package com.galtalio.spritzer.compiler.parsed.info;

import com.galtalio.spritzer.compiler.parsed.pattern.Pattern;

public class ArgumentInfo {
	private final Pattern pattern;

	public ArgumentInfo(Pattern pattern) {
		this.pattern = pattern;
	}

	public Pattern getPattern() {
		return pattern;
	}
}
