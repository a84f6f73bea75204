/*
 * Turns compiler entities into output text for each instruction's generate: locals become integer
 * positions, and constants and object slots become string codes.
 */
package com.galtalio.spritzer.compiler.pass4.instructions;

import com.galtalio.spritzer.compiler.parsed.expr.ConstantExpr;
import com.galtalio.spritzer.compiler.parsed.info.ObjectSlot;
import com.galtalio.spritzer.compiler.pass4.LocalSlot;

public interface Resolver {
	int local(LocalSlot localSlot);
	String constant(ConstantExpr ce);
	String slot(ObjectSlot slot);
}
