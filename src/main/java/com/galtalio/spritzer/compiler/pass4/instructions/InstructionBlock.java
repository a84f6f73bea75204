/*
 * Collects instructions in the order added and prints each one's text with the given Resolver,
 * then ends the block with a line break.
 */
package com.galtalio.spritzer.compiler.pass4.instructions;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class InstructionBlock {
	private List<Pass4Instruction> instructions = new ArrayList<Pass4Instruction>();

	public void add(Pass4Instruction ins) {
		this.instructions.add(ins);
	}

	public void generate(Resolver resolver, PrintWriter pw) {
		for (Pass4Instruction i : instructions) {
			i.generate(resolver, pw);
		}
		pw.println();
	}

}
