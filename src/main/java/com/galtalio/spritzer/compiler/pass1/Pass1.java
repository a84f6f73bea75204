/*
 * Reads every XML file under a source directory and derives a dotted name from each file's path
 * relative to that directory. The root element is parsed into a Module or a Component, which is
 * handed to the context. Any other root tag, or any exception while loading, is reported as an
 * error against that file, and the loop continues with the next file.
 */
package com.galtalio.spritzer.compiler.pass1;

import com.galtalio.spritzer.compiler.parsed.Component;
import com.galtalio.spritzer.compiler.parsed.Module;
import com.galtalio.spritzer.compiler.parsed.ParseTree;
import com.galtalio.utils.FileUtils;
import com.galtalio.xml.XML;
import com.galtalio.xml.XMLElement;

import java.io.File;
import java.util.List;

public class Pass1 {
	private Pass1Context cxt;

	public void process(Pass1Context cxt, File srcdir) {
		this.cxt = cxt;
		List<File> inputs = FileUtils.findFilesMatching(srcdir, "*.xml");
		for (File f : inputs) {
			File relative = FileUtils.makeRelativeTo(f, srcdir);
			String pkg = FileUtils.convertToDottedNameDroppingExtension(relative); 
			System.out.println("  Analyzing " + pkg);
			analyze(pkg, f);
		}
	}

	private ParseTree analyze(String pkg, File f) {
		try {
			XML xml = XML.fromFile(f);
			XMLElement top = xml.top();
			if (top.hasTag("Module")) {
				cxt.provide(pkg, parseModule(pkg, top));
			} else if (top.hasTag("Component")) {
				cxt.provide(pkg, parseComponent(top));
			} else
				cxt.error(f, top.tag() + " is not a validate Spritzer type");
		} catch (Exception ex) {
			cxt.error(f, ex.getMessage());
		}
		return null;
	}
	
	private ParseTree parseModule(String pkg, XMLElement top) {
		// Only modules receive the dotted name; components are built from the element alone.
		Module module = new Module(pkg, top);
		top.populate(cxt, module);
		return module;
	}

	private ParseTree parseComponent(XMLElement top) {
		Component comp = new Component(top);
		top.populate(cxt, comp);
		return comp;
	}
}
