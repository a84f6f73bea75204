/*
 * Emits a load instruction: "L", the target local's index, then the constant's letter code from
 * the resolver.
 */
package com.galtalio.spritzer.compiler.pass4.instructions;

import com.galtalio.spritzer.compiler.parsed.expr.ConstantExpr;
import com.galtalio.spritzer.compiler.pass4.LocalSlot;

import java.io.PrintWriter;

public class Pass4LoadInstruction implements Pass4Instruction {
	private final LocalSlot into;
	private final ConstantExpr constant;

	public Pass4LoadInstruction(LocalSlot into, ConstantExpr constant) {
		this.into = into;
		this.constant = constant;
	}

	@Override
	public void generate(Resolver res, PrintWriter pw) {
		// For example, local 1 and constant code "b" print "L1b".
		pw.print("L"+res.local(into)+res.constant(constant));
	}
}
