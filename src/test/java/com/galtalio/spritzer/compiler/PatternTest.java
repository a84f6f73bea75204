/*
 * Checks that PatternParser's tree, turned into a Pattern by Pass2.parsePattern, prints as
 * expected and reports the right bound variable. Each row gives the source, the printed form and
 * the bound name, with "-" read as null. A bind binds its own name, and a tag binds a name only
 * through @.
 */
package com.galtalio.spritzer.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galtalio.spritzer.compiler.parsed.pattern.Pattern;
import com.galtalio.spritzer.compiler.pass1.PatternParser;
import com.galtalio.spritzer.compiler.pass2.Pass2;

import java.io.StringReader;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PatternTest {

	@ParameterizedTest
	@CsvSource(delimiter = '|', nullValues = "-", value = {
		"x|{Bind: x}|x",
		"x : Text|{TypedBind: x (Text)}|x",
		"Nil()|{Tag: Nil}|-",
		"Cons(head=h tail=t : List)|{Tag: Cons (head {Bind: h}) (tail {TypedBind: t (List)})}|-",
		"Cons @ l (head=h)|{Tag: Cons [Whole: l] (head {Bind: h})}|l",
		"Cons @ l : List (head=Pair(fst=a))|{Tag: Cons [Whole: l Type: List] (head {Tag: Pair (fst {Bind: a})})}|l",
	})
	void patternFormsParse(String source, String printed, String bound) {
		// The parser's tree goes straight to a new Pass2, with no module or compiler involved.
		Pattern p = new Pass2().parsePattern(new PatternParser().parse(new StringReader(source)));
		assertEquals(printed, p.toString());
		assertEquals(bound, p.boundVar());
	}
}
