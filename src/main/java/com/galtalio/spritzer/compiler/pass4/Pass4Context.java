/*
 * Holds the output root, the parsed modules and the error log for pass 4, and owns at most one
 * open SpritzerCodeOutputStream at a time. newOutputStream opens the stream and remembers the
 * target file; closeOutputStream flushes the stream to that file and clears it so the next module
 * can open one.
 */
package com.galtalio.spritzer.compiler.pass4;

import com.galtalio.exceptions.UtilException;
import com.galtalio.spritzer.compiler.ErrorLogWriter;
import com.galtalio.spritzer.compiler.parsed.info.ModuleInfo;
import com.galtalio.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.Map;

public class Pass4Context {
	private final File outputRoot;
	private final Map<String, ModuleInfo> modules;
	private final ErrorLogWriter errorLogWriter;
	private SpritzerCodeOutputStream scos;
	private File file;
	
	public Pass4Context(File outputRoot, Map<String, ModuleInfo> modules, ErrorLogWriter errorLogWriter) {
		this.outputRoot = outputRoot;
		this.modules = modules;
		this.errorLogWriter = errorLogWriter;
	}

	public void error(File f, String s) {
		errorLogWriter.add(f, s);
	}

	public Collection<ModuleInfo> getModules() {
		return modules.values();
	}

	public SpritzerCodeOutputStream newOutputStream(File file, ModuleInfo module) {
		this.file = new File(outputRoot, file.getPath());
		FileUtils.assertDirectory(this.file.getParentFile());
		// Only one stream can be open at a time, so the caller must close the previous one first.
		if (scos != null)
			throw new UtilException("Cannot open multiple streams simultaneously");
		
		scos = new SpritzerCodeOutputStream(module.getId());
		return scos;
	}
	
	public void closeOutputStream() {
		if (scos == null)
			throw new UtilException("There is no currently open stream");

		try {
			scos.flush(file);
		} catch (FileNotFoundException ex) {
			error(file, "File could not be created");
		}
		scos = null;
	}
	
	public SpritzerCodeOutputStream getOutputStream() {
		if (scos == null)
			throw new RuntimeException("There is no stream currently open");
		return scos;
	}
}
