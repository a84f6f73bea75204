// Stand-in for the outside library com.galtalio.utils: something that prints itself.
package com.galtalio.utils;

public interface PrettyPrintable {
	void prettyPrint(PrettyPrinter pp);
}
