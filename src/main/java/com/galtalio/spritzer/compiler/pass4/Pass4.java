/*
 * Walks every module and writes one code file for each, driving a SpritzerCodeOutputStream
 * obtained from the context. For each module it first registers the module's vars as object slots.
 * Then, for each constructor, it opens a method on the stream and translates the expression tree
 * recursively; generateExpr returns the local slot that holds each value. generateBinding resolves
 * bindings to the slot of this, to an argument slot, or to a GET from this. The stream is closed,
 * and so written to disk, only after every constructor is generated.
 */
package com.galtalio.spritzer.compiler.pass4;

import com.galtalio.exceptions.UtilException;
import com.galtalio.spritzer.compiler.parsed.expr.Binding;
import com.galtalio.spritzer.compiler.parsed.expr.ConstantExpr;
import com.galtalio.spritzer.compiler.parsed.expr.Expr;
import com.galtalio.spritzer.compiler.parsed.expr.LocalSlotVar;
import com.galtalio.spritzer.compiler.parsed.expr.NewExpr;
import com.galtalio.spritzer.compiler.parsed.expr.ObjectSlotVar;
import com.galtalio.spritzer.compiler.parsed.expr.meta.BindMetaExpr;
import com.galtalio.spritzer.compiler.parsed.expr.meta.SetMetaExpr;
import com.galtalio.spritzer.compiler.parsed.info.ArgumentBinding;
import com.galtalio.spritzer.compiler.parsed.info.BindingExpr;
import com.galtalio.spritzer.compiler.parsed.info.MethodInfo;
import com.galtalio.spritzer.compiler.parsed.info.ModuleInfo;
import com.galtalio.spritzer.compiler.parsed.info.ObjectSlot;
import com.galtalio.spritzer.compiler.parsed.info.ThisBinding;
import com.galtalio.utils.PrettyPrinter;

import java.io.File;
import java.util.Map;

public class Pass4 {

	public void process(Pass4Context cxt) {
		for (ModuleInfo module : cxt.getModules()) {
			System.out.println("  " + module);
			processModule(cxt, module);
		}
	}

	private void processModule(Pass4Context cxt, ModuleInfo module) {
		// The path is resolved under the context's output root, giving root/assets/<module
		// id>.spr.
		SpritzerCodeOutputStream scos = cxt.newOutputStream(new File("assets", module.getId() + ".spr"), module);
	
		// Registration order fixes the slot numbers: the first var gets 0, the second gets 1, and
		// so on.
		for (ObjectSlot v : module.getVars()) {
			System.out.println("      Need to do something for " + v);
			scos.registerObjectSlot(v);
		}
	
		for (MethodInfo ctor : module.getConstructors()) {
			System.out.println("Method Name: " + ctor.getName());
			System.out.println("Need to figure out how to handle multiple code blocks for "+ctor);
			
			PrettyPrinter pp = new PrettyPrinter();
			ctor.prettyPrint(pp);
			System.out.println(pp);
			
			// method must come before generateExpr, because it sets up this, the argument slots
			// and the block that instructions go into.
			scos.method(ctor.argumentCount());
			generateExpr(cxt, scos, ctor.getExpr());
		}
		
		cxt.closeOutputStream();
	}

	private LocalSlot generateExpr(Pass4Context cxt, SpritzerCodeOutputStream scos, Expr expr) {
		LocalSlot thisPtr = scos.getThis();
		// Meta expressions return null because they produce no value; used as an argument to a
		// NewExpr, they would make newObj throw.
		if (expr instanceof BindMetaExpr) {
			BindMetaExpr bme = (BindMetaExpr) expr;
			Binding binding = bme.getBinding();
			// The bound value is computed into a slot first and then recorded, so references to
			// the binding inside the body resolve through var to that slot.
			LocalSlot ls = generateBinding(cxt, scos, binding);
			scos.bind(binding, ls);
			generateExpr(cxt, scos, bme.getExpr());
			return null;
		} else if (expr instanceof SetMetaExpr) {
			SetMetaExpr sme = (SetMetaExpr) expr;
			for (Map.Entry<ObjectSlotVar, Expr> e : sme.assignments()) {
				LocalSlot value = generateExpr(cxt, scos, e.getValue());
				// Each assignment stores into the this object of the method currently being
				// generated.
				scos.put(thisPtr, e.getKey().getSlot(), value);
			}
			return null;
		} else if (expr instanceof NewExpr) {
			NewExpr ne = (NewExpr) expr;
			LocalSlot slotids[] = new LocalSlot[ne.getExprList().length];
			for (int i=0;i<slotids.length;i++)
				slotids[i] = generateExpr(cxt, scos, ne.getExprList()[i]);
			return scos.newObj(ne.getClassId(), slotids);
		} else if (expr instanceof ConstantExpr) {
			return scos.constant((ConstantExpr)expr);
		} else if (expr instanceof Binding) {
			return scos.var((Binding) expr);
		}
		throw new UtilException("Cannot handle: " + expr);
	}

	private LocalSlot generateBinding(Pass4Context cxt, SpritzerCodeOutputStream scos, Binding binding) {
		if (binding instanceof LocalSlotVar) {
			LocalSlotVar lsv = (LocalSlotVar) binding;
			BindingExpr boundTo = lsv.getBoundTo();
			if (boundTo instanceof ThisBinding)
				return scos.getThis();
			else if (boundTo instanceof ArgumentBinding)
				return scos.getArgument((ArgumentBinding) boundTo);
			else
				throw new UtilException("Wha?" + boundTo);
		} else if (binding instanceof ObjectSlotVar) {
			ObjectSlotVar osv = (ObjectSlotVar) binding;
			return scos.get(scos.getThis(), osv.getSlot());
		} else
			throw new UtilException("What is " + binding);
	}
}
