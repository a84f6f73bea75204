// Stand-in for the QuickBuild host's config reader (com.galtalio.parser): one config line cut
// into words, the first naming the command.
package com.galtalio.parser;

import com.galtalio.utils.ArgumentDefinition;
import com.galtalio.utils.ProcessArgs;

import java.util.Arrays;

public class TokenizedLine {
	private final String[] words;

	public TokenizedLine(String line) {
		this.words = line.trim().split("\\s+");
	}

	/** Sets the target's fields from the words after the command's name, as ProcessArgs does. */
	public void process(Object target, ArgumentDefinition[] defs) {
		ProcessArgs.process(target, defs, Arrays.copyOfRange(words, 1, words.length));
	}
}
