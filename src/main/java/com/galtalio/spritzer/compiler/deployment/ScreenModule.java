/*
 * Pairs a parsed module with a name given separately. Id and attribute lookups are forwarded to
 * the module, so a screen's id is always its module's id.
 */
package com.galtalio.spritzer.compiler.deployment;

import com.galtalio.spritzer.compiler.parsed.Attr;
import com.galtalio.spritzer.compiler.parsed.Module;

public class ScreenModule {
	private final Module module;
	private final String name;

	public ScreenModule(Module module, String name) {
		this.module = module;
		this.name = name;
	}

	public String toString() {
		return "Screen[" + module + "]";
	}

	public String getId() {
		return module.getId();
	}

	public String getName() {
		return name;
	}

	public Attr getAttr(String attrName) {
		return module.getAttr(attrName);
	}

}
