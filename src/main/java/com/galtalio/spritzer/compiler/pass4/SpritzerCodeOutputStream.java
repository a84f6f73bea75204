/*
 * Collects the instructions and constants for one module and writes them out as a text file. Each
 * call to method starts a fresh method: it allocates this and the argument slots as the first
 * locals, opens a first instruction block and registers a MethodBlock over those structures. The
 * emitting calls (put, newObj, get, constant) then append instructions to the current block and
 * hand back new local slots for results. The constant table and the object-slot numbering are
 * shared by all methods of the module, and flush writes them out together with each method.
 */
package com.galtalio.spritzer.compiler.pass4;

import com.galtalio.exceptions.UtilException;
import com.galtalio.spritzer.compiler.parsed.expr.Binding;
import com.galtalio.spritzer.compiler.parsed.expr.ClassConstant;
import com.galtalio.spritzer.compiler.parsed.expr.ConstantExpr;
import com.galtalio.spritzer.compiler.parsed.expr.LocalSlotVar;
import com.galtalio.spritzer.compiler.parsed.expr.ObjectSlotVar;
import com.galtalio.spritzer.compiler.parsed.info.ArgumentBinding;
import com.galtalio.spritzer.compiler.parsed.info.ObjectSlot;
import com.galtalio.spritzer.compiler.pass4.instructions.InstructionBlock;
import com.galtalio.spritzer.compiler.pass4.instructions.MethodBlock;
import com.galtalio.spritzer.compiler.pass4.instructions.Pass4GetInstruction;
import com.galtalio.spritzer.compiler.pass4.instructions.Pass4LoadInstruction;
import com.galtalio.spritzer.compiler.pass4.instructions.Pass4NewInstruction;
import com.galtalio.spritzer.compiler.pass4.instructions.Pass4PutInstruction;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpritzerCodeOutputStream {

	private final String module;
	private List<ConstantExpr> constants = new ArrayList<ConstantExpr>();
	/**
	 * Object slot numbers in registration order; they are handed to each MethodBlock and shown in
	 * the trace output.
	 */
	private Map<ObjectSlot, Integer> objectSlots;
	private List<MethodBlock> methods = new ArrayList<MethodBlock>();
	/**
	 * Per-method cache so that a constant is loaded at most once in each method; method replaces
	 * it.
	 */
	private LinkedHashMap<ConstantExpr, LocalSlot> constantMap = new LinkedHashMap<ConstantExpr, LocalSlot>();
	private LocalSlot thisPtr; // the this pointer for the current method
	private List<LocalSlot> locals; // the list of locals available for this method
	private Map<Binding, LocalSlot> whereToFindThings; // the map from bindings to the local slot holding them
	private LocalSlot[] arguments;
	private InstructionBlock currentBlock;
	private List<InstructionBlock> blocks = new ArrayList<InstructionBlock>();

	public SpritzerCodeOutputStream(String module) {

		objectSlots = new LinkedHashMap<ObjectSlot, Integer>();
		this.module = module;
	}

	public void bind(Binding binding, LocalSlot slot) {
		if (binding instanceof LocalSlotVar || binding instanceof ObjectSlotVar)
			whereToFindThings.put(binding, slot);
		else
			throw new UtilException("Can't handle " + binding);
	}

	public void flush(File file) throws FileNotFoundException {
		PrintWriter pw = new PrintWriter(file);
		if (constants.size() > 0)
		{
			pw.println("@X" + constants.size());
			for (ConstantExpr c : constants)
				pw.println(c.asString());
		}
		pw.println("@M" + module);
		for (MethodBlock mb : methods)
			mb.generate(pw);
		pw.flush();
		pw.close();
	}

	public void put(LocalSlot objPtr, ObjectSlot objectSlot, LocalSlot value) {
		currentBlock.add(new Pass4PutInstruction(objPtr, objectSlot, value));
		System.out.println("<void> PUT " + objPtr + " " + objectSlots.get(objectSlot) + " " + value);
	}

	public LocalSlot newObj(ClassConstant idConst, LocalSlot[] slotids) {
		LocalSlot ret = newLocal();
		// The class constant joins the module's table only once, matched by equals, so flush lists
		// it a single time.
		if (!constants.contains(idConst))
			constants.add(idConst);
		
		currentBlock.add(new Pass4NewInstruction(ret, idConst, slotids));
		
		System.out.print(ret+" <= NEW "+idConst.asString());
		// Each argument must be a real slot; a null, as returned for meta expressions, raises an
		// exception.
		for (LocalSlot ls : slotids) {
			if (ls == null)
				throw new UtilException("Arg cannot be null");
			System.out.print(" "+ls);
		}
		System.out.println();
		return ret;
	}

	public LocalSlot get(LocalSlot thisPtr, ObjectSlot objectSlot) {
		LocalSlot ret = newLocal();
		Integer slot = objectSlots.get(objectSlot);
		currentBlock.add(new Pass4GetInstruction(ret, thisPtr, objectSlot));
		System.out.println(ret+" <= GET "+thisPtr+" "+slot);
		return ret;
	}

	public LocalSlot constant(ConstantExpr expr) {
		// A repeated load of an equal constant in the same method reuses the first slot instead of
		// emitting another load.
		if (constantMap.containsKey(expr)) {
			return constantMap.get(expr);
		}
		LocalSlot ret = newLocal();
		if (!constants.contains(expr))
			constants.add(expr);
		constantMap.put(expr, ret);
		currentBlock.add(new Pass4LoadInstruction(ret, expr));
		System.out.println(ret+" <= CONST "+expr.asString());
		return ret;
	}

	/**
	 * Slots are numbered by the method's current local count, so numbering restarts at 0 in each
	 * method.
	 */
	LocalSlot newLocal() {
		LocalSlot ret = new LocalSlot(locals.size());
		locals.add(ret);
		return ret;
	}

	public void registerObjectSlot(ObjectSlot v) {
		// The index is the map size at the time of the call, so slots a and b registered in turn
		// get 0 and 1.
		objectSlots.put(v, objectSlots.size());
	}

	public LocalSlot getThis() {
		if (thisPtr == null)
			throw new UtilException("Cannot use 'this' in non-method");
		return thisPtr;
	}

	public void method(int size) {
		locals = new ArrayList<LocalSlot>();
		whereToFindThings = new HashMap<Binding, LocalSlot>();
		// loaded constants live in the locals of a single method
		constantMap = new LinkedHashMap<ConstantExpr, LocalSlot>();
		// this is always L#0 and the arguments follow it; with size 2 they are L#1 and L#2, and
		// the first result local is L#3.
		thisPtr = newLocal();
		System.out.println(thisPtr+" <= this");
		arguments = new LocalSlot[size];
		for (int i=0;i<size;i++) {
			arguments[i] = newLocal();
			System.out.println(arguments[i]+" <= arg#"+i);
		}
		
		blocks = new ArrayList<InstructionBlock>();
		workWith(newBlock());

		// The MethodBlock is built from the same list and map objects that this stream keeps
		// filling while the method body is generated.
		MethodBlock method = new MethodBlock(this, objectSlots, thisPtr, arguments, locals, whereToFindThings, blocks);
		methods.add(method);
	}

	public InstructionBlock newBlock() {
		InstructionBlock ret = new InstructionBlock();
		blocks.add(ret);
		return ret;
	}

	private void workWith(InstructionBlock block) {
		this.currentBlock = block;
	}

	public LocalSlot var(Binding b) {
		// containsKey separates a binding that was never bound from one bound to null, giving each
		// its own error.
		if (!whereToFindThings.containsKey(b))
			throw new UtilException("There is no definition for var " + b);
		LocalSlot ret = whereToFindThings.get(b);
		if (ret == null)
			throw new UtilException("Don't know how we ended up with null for " + b);
		return ret;
	}

	public LocalSlot getArgument(ArgumentBinding boundTo) {
		return arguments[boundTo.getWhich()];
	}

	public int findConstant(ConstantExpr constant) {
		int i=0;
		for (ConstantExpr ce : constants)
		{
			// Matches by reference, unlike the equals-based contains used when adding, and returns
			// the position in flush order.
			if (ce == constant)
				return i;
			i++;
		}
		throw new UtilException("There is no constant " + constant);
	}
}
