// Stand-in for the outside library com.galtalio.bytecode: the instructions of one method, kept
// until the class is written.
package com.galtalio.bytecode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class MethodCreator {
	private final ByteCodeCreator owner;
	private final List<Consumer<MethodVisitor>> code = new ArrayList<Consumer<MethodVisitor>>();

	MethodCreator(ByteCodeCreator owner) {
		this.owner = owner;
	}

	public void aload(int local) {
		code.add(mv -> mv.visitVarInsn(Opcodes.ALOAD, local));
	}

	/** Calls the superclass's constructor that takes no arguments. */
	public void invokeparent() {
		code.add(mv -> mv.visitMethodInsn(Opcodes.INVOKESPECIAL, owner.superInternalName(), "<init>", "()V", false));
	}

	public void returnVoid() {
		code.add(mv -> mv.visitInsn(Opcodes.RETURN));
	}

	void generate(MethodVisitor mv) {
		for (Consumer<MethodVisitor> c : code)
			c.accept(mv);
	}
}
