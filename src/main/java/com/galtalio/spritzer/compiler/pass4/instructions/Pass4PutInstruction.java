/*
 * Emits a store instruction: "P", the object local's index, the slot's letter code, then the value
 * local's index.
 */
package com.galtalio.spritzer.compiler.pass4.instructions;

import com.galtalio.spritzer.compiler.parsed.info.ObjectSlot;
import com.galtalio.spritzer.compiler.pass4.LocalSlot;

import java.io.PrintWriter;

public class Pass4PutInstruction implements Pass4Instruction {
	private final LocalSlot objPtr;
	private final ObjectSlot objectSlot;
	private final LocalSlot value;

	public Pass4PutInstruction(LocalSlot objPtr, ObjectSlot objectSlot, LocalSlot value) {
		this.objPtr = objPtr;
		this.objectSlot = objectSlot;
		this.value = value;
	}

	@Override
	public void generate(Resolver resolver, PrintWriter pw) {
		// For example, object in local 0, slot code "a" and value in local 4 print "P0a4".
		pw.print("P"+resolver.local(objPtr)+resolver.slot(objectSlot)+resolver.local(value));
	}
}
