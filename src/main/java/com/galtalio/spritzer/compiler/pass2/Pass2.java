/*
 * Turns the modules in the first-pass forest into ModuleInfo records, one per module, stored in
 * the context. Variables, methods and constructors are converted in that order before
 * info.complete() is called. The parse helpers choose a branch by production index and read
 * children by position, so they must stay in step with the pattern and expression grammars.
 */
package com.galtalio.spritzer.compiler.pass2;

import com.galtalio.exceptions.UtilException;
import com.galtalio.parser.LLToken;
import com.galtalio.parser.LLTree;
import com.galtalio.spritzer.compiler.parsed.Argument;
import com.galtalio.spritzer.compiler.parsed.Constructor;
import com.galtalio.spritzer.compiler.parsed.Method;
import com.galtalio.spritzer.compiler.parsed.Module;
import com.galtalio.spritzer.compiler.parsed.Update;
import com.galtalio.spritzer.compiler.parsed.Var;
import com.galtalio.spritzer.compiler.parsed.expr.ActionExpr;
import com.galtalio.spritzer.compiler.parsed.expr.ClassConstant;
import com.galtalio.spritzer.compiler.parsed.expr.Expr;
import com.galtalio.spritzer.compiler.parsed.expr.NewExpr;
import com.galtalio.spritzer.compiler.parsed.expr.StringConstant;
import com.galtalio.spritzer.compiler.parsed.expr.VarExpr;
import com.galtalio.spritzer.compiler.parsed.info.ArgumentInfo;
import com.galtalio.spritzer.compiler.parsed.info.MethodInfo;
import com.galtalio.spritzer.compiler.parsed.info.ModuleInfo;
import com.galtalio.spritzer.compiler.parsed.info.TypeInfo;
import com.galtalio.spritzer.compiler.parsed.pattern.BindPattern;
import com.galtalio.spritzer.compiler.parsed.pattern.LinkPattern;
import com.galtalio.spritzer.compiler.parsed.pattern.Pattern;
import com.galtalio.spritzer.compiler.parsed.pattern.TagPattern;
import com.galtalio.spritzer.compiler.parsed.pattern.TypedBindPattern;

import java.util.ArrayList;
import java.util.List;

public class Pass2 {
	private Pass2Context cxt;

	public void process(Pass2Context cxt) {
		this.cxt = cxt;
		for (Module module : cxt.getForest().getModules()) {
			// This is set first so that any error raised while processing this module is logged
			// against a File named by the module id.
			cxt.setFile(module.getId());
			System.out.println("   " + module);
			cxt.addInfo(processModule(module));
		}
	}

	private ModuleInfo processModule(Module module) {
		ModuleInfo info = new ModuleInfo(module);
		for (Var v : module.getVars()) {
			String type = v.getType();
			TypeInfo ti = cxt.referenceType(type);
			info.var(v.getId(), ti, v.getAccess(), v.getInit(), parseExpr(v.getInitialValue()));
		}
		for (Method m : module.getMethods()) {
			String name = m.getName();
			MethodInfo meth;
			// Definitions that share a name go into one MethodInfo as separate cases; two
			// definitions of f give one method with two cases, in source order.
			if (info.hasMethod(name))
				meth = info.getMethod(name);
			else
				meth = info.method(name);
			meth.addCase(parseArgumentList(m.arguments()), parseExpr(m.getExpr()));
		}
		List<Constructor> ctors = module.getConstructors();
		// A module with no constructors is reported, yet it is still completed and returned.
		if (ctors.size() == 0)
			cxt.error("There must be at least one constructor in a module");
		for (Constructor ctor : ctors)
			info.ctor(parseArgumentList(ctor.arguments()), handleUpdates(ctor.updates()));
		info.complete();
		return info;
	}

	private List<ActionExpr> handleUpdates(Iterable<Update> updates) {
		List<ActionExpr> ret = new ArrayList<ActionExpr>();
		for (Update u : updates) {
			ret.add(new UpdateExpr(u.getId(), parseExpr(u.getExpr())));
		}
		return ret;
	}

	private List<ArgumentInfo> parseArgumentList(Iterable<Argument> args) {
		List<ArgumentInfo> arguments = new ArrayList<ArgumentInfo>();
		for (Argument a : args) {
			arguments.add(new ArgumentInfo(parsePattern(a.getPattern())));
		}
		return arguments;
	}

	public Pattern parsePattern(LLTree patt) {
		// Production 0 is a symbol with optional tagging; production 1 is a symbol and a type,
		// read from paths 0,0 and 0,1.
		if (patt.isProduction("Pattern", 0)) {
			String bind = patt.token("symbol", 0, 0).text();
			LLTree tagging = patt.nonterm("OptionalTagging", 0, 1);
			if (tagging.isProduction(0))
				return new BindPattern(bind);
			String wholeNamed = null;
			String wholeType = null;
			LLTree links;
			// Tagging production 1 goes straight to the links. Other non-empty taggings first give
			// a whole-name symbol, then either the links (production 0) or a type symbol with the
			// links at child 1.
			if (tagging.isProduction(1))
				links = tagging.nonterm("PatternLinks", 0);
			else {
				wholeNamed = tagging.token("symbol", 0).text();
				LLTree withWhole = tagging.nonterm("WithWholeTagging",1);
				if (withWhole.isProduction(0))
					links = withWhole.nonterm("PatternLinks", 0);
				else {
					wholeType = withWhole.token("symbol", 0).text();
					links = withWhole.nonterm("PatternLinks",1);
				}
			}
			List<LinkPattern> ps = new ArrayList<LinkPattern>();
			// PatternLinks is right-recursive: production 1 holds a tag, a sub-pattern parsed
			// recursively and the rest at child 2, and any other production ends the loop. Two
			// links give two LinkPattern entries, in order.
			while (links.isProduction(1)) {
				String tag = links.token("symbol",0).text();
				Pattern p = parsePattern(links.nonterm("Pattern",1));
				ps.add(new LinkPattern(tag, p));
				links = links.nonterm("PatternLinks", 2);
			}
			// The leading symbol becomes the tag; the result's boundVar is wholeNamed, which is
			// null when no whole name was given.
			return new TagPattern(bind, wholeNamed, wholeType, ps);
		} else if (patt.isProduction("Pattern", 1)) {
			return new TypedBindPattern(patt.token("symbol", 0, 0).text(), patt.token("symbol", 0, 1).text());
		}else 
			throw new UtilException("That rule doesn't exist");
	}

	// Convert from the parse tree format to the more semantic format for further working on
	private Expr parseExpr(LLTree expr) {
		if (expr == null)
			return null;
		// Production 1 is a new-expression, with the class name symbol at child 0 and the
		// arguments from the list at child 1. Production 0 is returned only when its continuation
		// is empty.
		if (expr.isProduction("Expr", 1)) {
			return new NewExpr(new ClassConstant(extractToken(expr.token("symbol", 0))), parseSimpleExprList(new ArrayList<Expr>(), expr.nonterm("SimpleExprList", 1)));
		} else if (expr.isProduction("Expr", 0)) {
			Expr first = parseNestedExpr(expr.nonterm("NestedExpr", 0,0));
			LLTree continues = expr.nonterm("ContinuingExpr", 0,1);
			if (continues.isProduction(0))
				return first;
			throw new RuntimeException("There are yet more cases to be dealt with");
		} else
			throw new RuntimeException("There are other cases here to be dealt with");
	}

	private Expr parseNestedExpr(LLTree nestedExpr) {
		Expr first = parseSimpleExpr(nestedExpr.nonterm("SimpleExpr",0));
		LLTree invocations = nestedExpr.nonterm("Invocations",1);
		if (invocations.isProduction(0))
			return first;
		throw new RuntimeException("Function calls");
	}

	private String extractToken(LLToken tok) {
		return tok.text();
	}

	/**
	 * Accumulates each list item into accum and returns it as an array at the empty production;
	 * for a then "b" it yields VarExpr a and StringConstant b.
	 */
	private Expr[] parseSimpleExprList(List<Expr> accum, LLTree sel) {
		if (sel.isProduction(0)) {
			return accum.toArray(new Expr[accum.size()]);
		} else {
			accum.add(parseSimpleExpr(sel.nonterm("SimpleExpr", 0)));
			return parseSimpleExprList(accum, sel.nonterm("SimpleExprList", 1));
		}
	}

	private Expr parseSimpleExpr(LLTree simple) {
		// Production 2 is a string literal whose first and last characters are cut, so "hi"
		// becomes hi.
		if (simple.isProduction(0)) {
			return new VarExpr(extractToken(simple.token("symbol", 0)));
		} else if (simple.isProduction(2)) {
			String withQuotes = extractToken(simple.token("string", 0));
			return new StringConstant(withQuotes.substring(1, withQuotes.length()-1));
		} else
			throw new RuntimeException("SimpleExpr case: " + simple.toString());
	}


}
