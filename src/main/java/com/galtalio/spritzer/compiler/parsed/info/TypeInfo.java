/*
 * Type information for a slot; its prettyPrint writes nothing.
 */
package com.galtalio.spritzer.compiler.parsed.info;

import com.galtalio.utils.PrettyPrinter;

public class TypeInfo {

	public void prettyPrint(PrettyPrinter pp) {
	}

}
