/*
 * Parsed variable: a required id, an init option, an optional type, and an initial value taken
 * from the element's text, which ExprAware parses as an expression.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.parser.LLTree;
import com.galtalio.spritzer.compiler.pass1.Pass1Context;
import com.galtalio.xml.XMLContextTextReceiver;
import com.galtalio.xml.XMLElement;
import com.galtalio.xml.XMLNotifyOnComplete;

import java.io.File;

public class Var extends ExprAware implements ParseTree, XMLContextTextReceiver, XMLNotifyOnComplete {
	private String id;
	private InitializerOption init;
	private String type;

	public Var(Pass1Context cxt, XMLElement elt) {
		this.cxt = cxt;
		this.id = elt.required("id");
		// init defaults to open when absent. An unrecognised value, for example init="twice", is
		// reported through the context and leaves getInit returning null.
		String init = elt.optional("init", "open");
		if (init.equals("final"))
			this.init = InitializerOption.FINAL;
		else if (init.equals("open"))
			this.init = InitializerOption.OPEN;
		else if (init.equals("once"))
			this.init = InitializerOption.ONCE;
		else
			cxt.error(new File("You're the context - you should know"), "'" + init + "' is not a valid init option");
		this.type = elt.optional("type");
		elt.attributesDone();
	}

	public Object promote(XMLElement elt) {
		return new Promotion(elt);
	}

	public String toString() {
		return "Var[" + id + "]";
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	/**
	 * Returns NONE for every variable, whatever its attributes.
	 */
	public Access getAccess() {
		return Access.NONE;
	}

	public InitializerOption getInit() {
		return init;
	}

	/**
	 * Null when the element had no non-blank text.
	 */
	public LLTree getInitialValue() {
		return containedExpr;
	}
}
