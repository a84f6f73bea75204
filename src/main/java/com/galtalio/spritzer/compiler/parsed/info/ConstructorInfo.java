/*
 * An unnamed method with a single action case; when combined, it also assigns every module var
 * that has an initializer.
 */
package com.galtalio.spritzer.compiler.parsed.info;

import com.galtalio.spritzer.compiler.parsed.expr.ActionExpr;

import java.util.List;

public class ConstructorInfo extends MethodInfo {

	public ConstructorInfo(ModuleInfo module, List<ArgumentInfo> arguments, List<ActionExpr> actions) {
		super(module, arguments, actions);
	}
	
	public String toString() {
		return "Constructor(" + cases.get(0) + ")";
	}
}
