/*
 * Initializer modes for a Var, chosen by its init attribute, which defaults to open.
 */
package com.galtalio.spritzer.compiler.parsed;

public enum InitializerOption {
	OPEN,
	ONCE,
	FINAL,
}
