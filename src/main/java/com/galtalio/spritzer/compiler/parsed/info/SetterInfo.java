/*
 * A method subtype whose case resolves to slot assignments instead of a return value.
 */
package com.galtalio.spritzer.compiler.parsed.info;

public class SetterInfo extends MethodInfo {

	protected SetterInfo(ModuleInfo module, String name) {
		super(module, name);
	}

}
