/*
 * Collects a module's vars, constructors and named methods, combines each constructor and method
 * into a resolved expression, and prints the result. Vars are kept in declaration order, and each
 * MethodInfo.combine reads them to build its bindings. Constructors keep insertion order, while
 * methods are kept sorted by name.
 */
package com.galtalio.spritzer.compiler.parsed.info;

import com.galtalio.exceptions.UtilException;
import com.galtalio.spritzer.compiler.parsed.Access;
import com.galtalio.spritzer.compiler.parsed.InitializerOption;
import com.galtalio.spritzer.compiler.parsed.Module;
import com.galtalio.spritzer.compiler.parsed.expr.ActionExpr;
import com.galtalio.spritzer.compiler.parsed.expr.Expr;
import com.galtalio.utils.PrettyPrinter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ModuleInfo {
	private final Module module;
	/**
	 * This declaration order is also the order of slot bindings and of constructor initializer
	 * assignments.
	 */
	private final List<ObjectSlot> vars = new ArrayList<ObjectSlot>();
	private final List<ConstructorInfo> ctors = new ArrayList<ConstructorInfo>();
	/**
	 * Because this is a TreeMap, methods are combined and printed in name order.
	 */
	private final Map<String, MethodInfo> methods = new TreeMap<String, MethodInfo>();

	public ModuleInfo(Module module) {
		this.module = module;
	}

	public String getId() {
		return module.getId();
	}

	public void var(String id, TypeInfo ti, Access access, InitializerOption init, Expr expr) {
		vars.add(new ObjectSlot(id, ti, access, init, expr));
	}

	public void ctor(List<ArgumentInfo> arguments, List<ActionExpr> actions) {
		ConstructorInfo ret = new ConstructorInfo(this, arguments, actions);
		ctors.add(ret);
	}

	/**
	 * A second method with the same name replaces the first in the map. The returned MethodInfo
	 * starts with no cases, so addCase must be called on it before complete, because combine reads
	 * the first case.
	 */
	public MethodInfo method(String name) {
		MethodInfo ret = new MethodInfo(this, name);
		methods.put(name, ret);
		return ret;
	}

	/**
	 * Constructors and methods must be completed first, because their prettyPrint reads finalExpr.
	 */
	public void prettyPrint(PrettyPrinter pp) {
		// Vars are numbered by position, as in "Var 0: x"; the slot's id field is read directly
		// within the package.
		for (int i=0;i<vars.size(); i++) {
			ObjectSlot si = vars.get(i);
			pp.append("Var " + i + ": " + si.id);
			pp.indentMore();
			si.prettyPrint(pp);
			pp.indentLess();
		}
		for (int i=0;i<ctors.size(); i++) {
			MethodInfo ci = ctors.get(i);
			pp.append("Ctor " + i + ": ");
			pp.indentMore();
			ci.prettyPrint(pp);
			pp.indentLess();
		}
		for (MethodInfo mi : methods.values()) {
			pp.append("Method " + mi.getName() + ": ");
			pp.indentMore();
			mi.prettyPrint(pp);
			pp.indentLess();
		}
	}

	public List<ObjectSlot> getVars() {
		return vars;
	}

	public List<ConstructorInfo> getConstructors() {
		return ctors;
	}

	public boolean hasMethod(String name) {
		return methods.containsKey(name);
	}

	public MethodInfo getMethod(String name) {
		// Throws UtilException for an unknown name; hasMethod lets callers test first.
		if (!methods.containsKey(name))
			throw new UtilException("There is no method called " + name);
		return methods.get(name);
	}

	/**
	 * Combines constructors and methods; call this after all vars, methods and constructors are
	 * added, since combine reads the var list.
	 */
	public void complete() {
		// Constructors are combined before methods; each combine builds its own BindingStack and
		// writes only its own finalExpr.
		for (MethodInfo ci : ctors)
			ci.combine();
		for (MethodInfo mi : methods.values())
			mi.combine();
	}
	
	public String toString() {
		return "Module " + module.getId();
	}
}
