/*
 * Registry of top-level parse trees by id. Each tree goes into the data, component or module map
 * according to its runtime type.
 */
package com.galtalio.spritzer.compiler.parsed;

import com.galtalio.exceptions.UtilException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ParseForest {
	private Map<String, DataParseTree> datas = new HashMap<String, DataParseTree>();
	private Map<String, Module> modules = new HashMap<String, Module>();
	private Map<String, Component> comps = new HashMap<String, Component>();

	public void provide(String id, ParseTree parseTree) {
		// Types are checked in this order. Reusing an id within one kind replaces the earlier
		// tree, yet the same id may appear once in each kind. Any other type throws UtilException
		// naming its class.
		if (parseTree instanceof DataParseTree)
			datas.put(id, (DataParseTree) parseTree);
		else if (parseTree instanceof Component)
			comps.put(id, (Component) parseTree);
		else if (parseTree instanceof Module)
			modules.put(id, (Module) parseTree);
		else
			throw new UtilException("Can't provide a parseTree of type " + parseTree.getClass());
	}

	/**
	 * Lookups return null for unknown ids; DeploymentContext turns that into an error for
	 * components.
	 */
	public Component getComponent(String id) {
		return comps.get(id);
	}

	public Module getModule(String id) {
		return modules.get(id);
	}

	public Collection<Module> getModules() {
		return modules.values();
	}
}
