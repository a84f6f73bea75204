/*
 * Parsed module whose id is supplied by the caller rather than read from the element. Child
 * elements go to attr, constructor, var and method. Each one builds the child, stores it in its
 * collection and returns it so parsing can continue into it. The deployer reads attributes through
 * getAttr.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.spritzer.compiler.pass1.Pass1Context;
import com.galtalio.xml.XMLElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Module implements ParseTree {
	private final String id;
	private final Map<String, Attr> attrs = new HashMap<String, Attr>();
	private final List<Var> vars = new ArrayList<Var>();
	private final List<Constructor> ctors = new ArrayList<Constructor>();
	private final List<Method> methods = new ArrayList<Method>();

	public Module(String id, XMLElement elt) {
		this.id = id;
		elt.attributesDone();
	}

	public Object attr(XMLElement elt) {
		Attr attr = new Attr(elt);
		// Attrs are keyed by their single attribute name, so a repeated name replaces the earlier
		// entry. For example, two label attrs leave the second, which the deployer then uses as
		// the activity label.
		attrs.put(attr.id, attr);
		return attr;
	}

	public Object constructor(Pass1Context cxt, XMLElement elt) {
		Constructor ctor = new Constructor(elt);
		ctors.add(ctor);
		return ctor;
	}

	public Object var(Pass1Context cxt, XMLElement elt) {
		// Var is the only child that receives the context at construction, since it reports
		// invalid init options through it.
		Var var = new Var(cxt, elt);
		vars.add(var);
		return var;
	}

	public Object method(Pass1Context cxt, XMLElement elt) {
		Method method = new Method(elt);
		methods.add(method);
		return method;
	}

	public Attr getAttr(String name) {
		return attrs.get(name);
	}

	public String toString() {
		return "Module[" + id + "]";
	}

	public String getId() {
		return id;
	}

	public Iterable<Var> getVars() {
		return vars;
	}

	public List<Constructor> getConstructors() {
		return ctors;
	}

	public List<Method> getMethods() {
		return methods;
	}
}
