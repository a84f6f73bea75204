/*
 * Holds second-pass state: the forest being read, the error log, the module info records produced
 * so far, and the file that current errors are reported against.
 */
package com.galtalio.spritzer.compiler.pass2;

import com.galtalio.spritzer.compiler.ErrorLogWriter;
import com.galtalio.spritzer.compiler.parsed.ParseForest;
import com.galtalio.spritzer.compiler.parsed.info.ModuleInfo;
import com.galtalio.spritzer.compiler.parsed.info.TypeInfo;
import com.galtalio.utils.PrettyPrinter;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class Pass2Context {
	private ParseForest forest;
	private ErrorLogWriter errorLogWriter;
	/**
	 * The TreeMap keeps modules ordered by id, so prettyPrint lists them in sorted order; adding a
	 * second record with the same id replaces the first.
	 */
	private final Map<String, ModuleInfo> modules = new TreeMap<String, ModuleInfo>();
	private File file;

	public Pass2Context(ParseForest forest, ErrorLogWriter errorLogWriter) {
		this.forest = forest;
		this.errorLogWriter = errorLogWriter;
	}

	public ParseForest getForest() {
		return forest;
	}

	public void error(String s) {
		// Errors go to whichever file setFile last set; before any call to setFile, the file is
		// null.
		errorLogWriter.add(file, s);
	}


	public void addInfo(ModuleInfo info) {
		getModules().put(info.getId(), info);
	}

	public TypeInfo referenceType(String type) {
		return null;
	}

	public String prettyPrint() {
		PrettyPrinter pp = new PrettyPrinter();
		prettyPrint(pp);
		return pp.toString();
	}

	private void prettyPrint(PrettyPrinter pp) {
		for (String id : getModules().keySet()) {
			pp.append("Module " + id + ":");
			pp.indentMore();
			getModules().get(id).prettyPrint(pp);
			pp.indentLess();
		}
	}

	public void setFile(String id) {
		this.file = new File(id);
	}

	public Map<String, ModuleInfo> getModules() {
		return modules;
	}
}
