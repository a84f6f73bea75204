/*
 * Emits an object-creation instruction: "N", the target local's index, the class-name constant's
 * letter code, then the argument locals' indexes joined by "$".
 */
package com.galtalio.spritzer.compiler.pass4.instructions;

import com.galtalio.spritzer.compiler.parsed.expr.ConstantExpr;
import com.galtalio.spritzer.compiler.pass4.LocalSlot;

import java.io.PrintWriter;

public class Pass4NewInstruction implements Pass4Instruction {
	private final LocalSlot storeIn;
	private final ConstantExpr className;
	private final LocalSlot args[];

	public Pass4NewInstruction(LocalSlot storeIn, ConstantExpr className, LocalSlot[] args) {
		this.storeIn = storeIn;
		this.className = className;
		this.args = args;
	}

	@Override
	public void generate(Resolver resolver, PrintWriter pw) {
		pw.print("N"+resolver.local(storeIn)+resolver.constant(className));
		// The flag puts "$" only between indexes, so arguments in locals 0 and 3 print "0$3", and
		// an empty array prints nothing after the code.
		boolean needDollar = false;
		for (LocalSlot ls : args) {
			if (needDollar)
				pw.print("$");
			pw.print(resolver.local(ls));
			needDollar = true;
		}
	}
}
