/*
 * Emits a get instruction with no separators: "G", the destination local's index, the slot's
 * letter code, then the source local's index.
 */
package com.galtalio.spritzer.compiler.pass4.instructions;

import com.galtalio.spritzer.compiler.parsed.info.ObjectSlot;
import com.galtalio.spritzer.compiler.pass4.LocalSlot;

import java.io.PrintWriter;

public class Pass4GetInstruction implements Pass4Instruction {
	private final ObjectSlot extractSlot;
	private final LocalSlot extractFrom;
	private final LocalSlot storeIn;

	public Pass4GetInstruction(LocalSlot storeIn, LocalSlot extractFrom, ObjectSlot slot) {
		this.storeIn = storeIn;
		this.extractFrom = extractFrom;
		this.extractSlot = slot;
	}

	@Override
	public void generate(Resolver resolver, PrintWriter pw) {
		// For example, store into local 2 from local 0 with slot code "c" prints "G2c0".
		pw.print("G"+resolver.local(storeIn)+resolver.slot(extractSlot)+resolver.local(extractFrom));
	}
}
