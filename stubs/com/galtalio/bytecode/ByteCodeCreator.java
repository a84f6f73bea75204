// Stand-in for the outside library com.galtalio.bytecode: one public class, built with ASM.
package com.galtalio.bytecode;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class ByteCodeCreator {
	private final String name;
	private String superclass = "java.lang.Object";
	private final List<MethodCreator> ctors = new ArrayList<MethodCreator>();

	ByteCodeCreator(String dottedClassName) {
		this.name = dottedClassName;
	}

	public void superclass(String dotted) {
		this.superclass = dotted;
	}

	/** A public constructor taking no arguments. */
	public MethodCreator ctor() {
		MethodCreator ret = new MethodCreator(this);
		ctors.add(ret);
		return ret;
	}

	String internalName() {
		return name.replace('.', '/');
	}

	String superInternalName() {
		return superclass.replace('.', '/');
	}

	byte[] generate() {
		ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		cw.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC | Opcodes.ACC_SUPER, internalName(), null, superInternalName(), null);
		for (MethodCreator m : ctors) {
			MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
			mv.visitCode();
			m.generate(mv);
			mv.visitMaxs(0, 0);
			mv.visitEnd();
		}
		cw.visitEnd();
		return cw.toByteArray();
	}
}
