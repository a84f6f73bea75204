/*
 * Writes one method's encoded text: an "@I" header line, then a line of argument, local and block
 * counts joined by "$", then each block in order. It is also the Resolver its blocks' instructions
 * use: locals become their position in the locals list, and constants and object slots become
 * letter codes.
 */
package com.galtalio.spritzer.compiler.pass4.instructions;

import com.galtalio.exceptions.UtilException;
import com.galtalio.spritzer.compiler.parsed.expr.Binding;
import com.galtalio.spritzer.compiler.parsed.expr.ConstantExpr;
import com.galtalio.spritzer.compiler.parsed.info.ObjectSlot;
import com.galtalio.spritzer.compiler.pass4.LocalSlot;
import com.galtalio.spritzer.compiler.pass4.SpritzerCodeOutputStream;

import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

public class MethodBlock implements Resolver {
	private final List<InstructionBlock> blocks;
	private final LocalSlot[] arguments;
	private final List<LocalSlot> locals;
	private final Map<ObjectSlot, Integer> objectSlots;
	private final SpritzerCodeOutputStream scos;

	public MethodBlock(SpritzerCodeOutputStream scos, Map<ObjectSlot, Integer> objectSlots, LocalSlot thisPtr, LocalSlot[] arguments, List<LocalSlot> locals, Map<Binding, LocalSlot> whereToFindThings, List<InstructionBlock> blocks) {
		this.scos = scos;
		this.objectSlots = objectSlots;
		this.arguments = arguments;
		this.locals = locals;
		this.blocks = blocks;
	}

	public void generate(PrintWriter pw) {
		pw.println("@I");
		// For example, 2 arguments, 5 locals and 3 blocks give the line "2$5$3".
		pw.println(""+arguments.length+"$"+locals.size()+"$"+blocks.size());
		for (InstructionBlock ib : blocks) {
			ib.generate(this, pw);
		}
	}

	@Override
	public int local(LocalSlot local) {
		// Matches by identity, not equals, so the slot must be the same object held in locals, and
		// the result is its position there.
		for (int i=0;i<locals.size();i++) {
			if (locals.get(i) == local)
				return i;
		}
		throw new UtilException("There was no local for " + local);
	}

	@Override
	public String constant(ConstantExpr constant) {
		return toText(scos.findConstant(constant));
	}

	// Renders an index as character text, with 1 mapping to 'a'
	private String toText(int k) {
		String ret = "";
		// For k below 27 this is the single character 96+k. For example, 1 gives 'a' and 3 gives
		// 'c'; 27 gives "a`".
		if (k >= 27)
			ret = toText(k/27);
		return ret + (char) (96 + k%27);
	}

	@Override
	public String slot(ObjectSlot slot) {
		// The map value is unboxed, so a slot missing from the map throws NullPointerException.
		return toText(objectSlots.get(slot));
	}
}
