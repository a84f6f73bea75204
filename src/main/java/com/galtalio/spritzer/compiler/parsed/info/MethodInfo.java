/*
 * Gathers a module method's cases, and combine turns the first case into one resolved expression
 * tree. combine fills a BindingStack with this, every module var and each argument's pattern
 * variable. It then resolves the case body against that stack and wraps the result in one
 * BindMetaExpr per binding. Constructors and setters resolve to a SetMetaExpr of slot assignments
 * instead of a plain expression. finalExpr stays null until combine runs.
 */
package com.galtalio.spritzer.compiler.parsed.info;

import com.galtalio.exceptions.UtilException;
import com.galtalio.spritzer.compiler.parsed.expr.ActionExpr;
import com.galtalio.spritzer.compiler.parsed.expr.Binding;
import com.galtalio.spritzer.compiler.parsed.expr.BindingStack;
import com.galtalio.spritzer.compiler.parsed.expr.ConstantExpr;
import com.galtalio.spritzer.compiler.parsed.expr.Expr;
import com.galtalio.spritzer.compiler.parsed.expr.LocalSlotVar;
import com.galtalio.spritzer.compiler.parsed.expr.NewExpr;
import com.galtalio.spritzer.compiler.parsed.expr.ObjectSlotVar;
import com.galtalio.spritzer.compiler.parsed.expr.VarExpr;
import com.galtalio.spritzer.compiler.parsed.expr.meta.BindMetaExpr;
import com.galtalio.spritzer.compiler.parsed.expr.meta.SetMetaExpr;
import com.galtalio.spritzer.compiler.parsed.pattern.Pattern;
import com.galtalio.spritzer.compiler.pass2.UpdateExpr;
import com.galtalio.utils.PrettyPrinter;

import java.util.ArrayList;
import java.util.List;

public class MethodInfo {
	/**
	 * One alternative of a method: either a return expression or a list of actions, with the other
	 * left null.
	 */
	public class Case {
		private final List<ArgumentInfo> arguments;
		private final List<ActionExpr> actions;
		private final Expr expr;

		public Case(List<ArgumentInfo> arguments, Expr expr) {
			this.arguments = arguments;
			this.actions = null;
			this.expr = expr;
		}

		public Case(List<ArgumentInfo> arguments, List<ActionExpr> actions) {
			this.arguments = arguments;
			this.actions = actions;
			this.expr = null;
		}

		public void prettyPrint(PrettyPrinter pp) {
			int cnt = 0;
			for (ArgumentInfo ai : arguments) {
				pp.requireNewline();
				pp.append("Argument " + (cnt++) + ": " + ai.getPattern());
			}
			if (expr != null)
				expr.prettyPrint(pp);
			if (actions != null) {
				for (ActionExpr ae : actions)
					ae.prettyPrint(pp);
			}
		}
		
		public String toString() {
			return Integer.toString(arguments.size());
		}

		public Expr getExpr() {
			return expr;
		}
	}
	private final String name;
	/**
	 * Kept in the order added; combine and argumentCount read only the first case.
	 */
	protected final List<Case> cases = new ArrayList<Case>();
	private Expr finalExpr;
	private final ModuleInfo module;

	public MethodInfo(ModuleInfo module, String name) {
		this.module = module;
		this.name = name;
	}

	// Constructor
	protected MethodInfo(ModuleInfo module, List<ArgumentInfo> arguments, List<ActionExpr> actions) {
		// A null name marks a constructor, and prettyPrint tests it to choose the header.
		this.module = module;
		this.name = null;
		this.cases.add(new Case(arguments, actions));
	}

	public String getName() {
		return name;
	}
	
	public Expr getExpr() {
		return finalExpr;
	}

	public void prettyPrint(PrettyPrinter pp) {
		if (name == null)
			pp.append("Constructor");
		else
			pp.append("Method " + name);
		pp.indentMore();
		for (Case c : cases) {
			pp.append("Case:");
			pp.indentMore();
			c.prettyPrint(pp);
			pp.indentLess();
		}
		pp.indentLess();
		pp.append("Expression:");
		pp.indentMore();
		finalExpr.prettyPrint(pp);
		pp.indentLess();
	}

	public void addCase(List<ArgumentInfo> arguments, Expr ret) {
		cases.add(new Case(arguments, ret));
	}

	public Iterable<Case> getCases() {
		return cases;
	}

	public void combine() {
		BindingStack bindings = new BindingStack();

		// A single this binding, shared by each ObjectSlotVar below, is registered first so that
		// iteration starts with it.
		LocalSlotVar thisBinding = new LocalSlotVar("this", new ThisBinding());
		bindings.put("this", thisBinding);
		// Vars are added in declaration order; a var named "this" would hit BindingStack's
		// duplicate check and throw.
		for (ObjectSlot v : module.getVars()) {
			bindings.put(v.getId(), new ObjectSlotVar(thisBinding, v));
		}

		Case c = cases.get(0);

		// Arguments get positions 0, 1, 2 and so on in order; for example, patterns binding a and
		// b give arg#0 and arg#1.
		int argNo = 0;
		for (ArgumentInfo ai : c.arguments) {
			Pattern p = ai.getPattern();
			String v = p.boundVar();
			bindings.put(v, new LocalSlotVar(v, new ArgumentBinding(argNo++)));
		}

		Expr expr = handleCase(bindings, c);

		// Each wrap goes around the previous result in insertion order, so the last binding ends
		// up outermost. With this, a var x and an argument a, the result is Bind a (Bind x (Bind
		// this (body))).
		for (Binding bind : bindings)
			expr = new BindMetaExpr(bind, expr);

		finalExpr = expr;
	}

	private Expr handleCase(BindingStack bindings, Case c) {
		if (this instanceof ConstructorInfo || this instanceof SetterInfo) {
			SetMetaExpr ret = new SetMetaExpr();
			// Initializers go in before the actions, so an explicit update of the same var
			// replaces its initializer.
			if (this instanceof ConstructorInfo) {
				for (ObjectSlot v : module.getVars()) {
					if (v.getInitializer() != null) {
						ret.add(bindings.getObjectSlot(v.getId()), handleExpr(bindings, v.getInitializer()));
					}
				}
			}
			// Only UpdateExpr actions become assignments; other kinds of action add nothing.
			for (ActionExpr a : c.actions) {
				if (a instanceof UpdateExpr) {
					UpdateExpr u = (UpdateExpr) a;
					ret.add(bindings.getObjectSlot(u.getId()), handleExpr(bindings, u.getExpr()));
				}
			}
			return ret;
		} else {
			return handleExpr(bindings, c.expr);
		}
	}

	/**
	 * Resolves names recursively: a VarExpr becomes its Binding, a NewExpr is rebuilt with
	 * resolved arguments, a constant is returned as it is, and any other expression throws.
	 */
	private Expr handleExpr(BindingStack bindings, Expr expr) {
		if (expr instanceof VarExpr) {
			VarExpr var = (VarExpr) expr;
			// Checked here so that the error names the VarExpr rather than the bare key.
			if (!bindings.defines(var.getId()))
				throw new RuntimeException("Case not handled - reference to undefined var " + var);
			return bindings.get(var.getId());
		} else if (expr instanceof NewExpr) {
			NewExpr from = (NewExpr) expr;
			return new NewExpr(from.getClassId(), handleExprList(bindings, from.getExprList()));
		} else if (expr instanceof ConstantExpr)
			return expr;
		throw new RuntimeException("Can't handle " + expr);
	}

	private Expr[] handleExprList(BindingStack bindings, Expr[] exprList) {
		// Builds a new array, leaving the original NewExpr's arguments untouched.
		Expr[] ret = new Expr[exprList.length];
		for (int i=0;i<ret.length;i++)
			ret[i] = handleExpr(bindings, exprList[i]);
		return ret;
	}

	public int argumentCount() {
		// Counts the first case's arguments, and throws UtilException when no case has been added.
		if (cases.size() == 0)
			throw new UtilException("There were no cases");
		return cases.get(0).arguments.size();
	}
}
