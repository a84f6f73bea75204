/*
 * Parsed component: module children are collected in order for later lookup by id, while handle
 * children are built as Handlers and returned only to the caller.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.xml.XMLElement;

import java.util.ArrayList;
import java.util.List;

public class Component implements ParseTree {
	private final List<ComponentModule> modules = new ArrayList<ComponentModule>();

	public Component(XMLElement elt) {
		elt.attributesDone();
	}

	public Object module(XMLElement elt) {
		ComponentModule ret = new ComponentModule(elt);
		modules.add(ret);
		return ret;
	}

	public Object handle(XMLElement elt) {
		return new Handler(elt);
	}

	public Iterable<ComponentModule> getModules() {
		return modules;
	}
}
