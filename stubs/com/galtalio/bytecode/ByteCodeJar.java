// Stand-in for the outside library com.galtalio.bytecode: a jar of generated classes, handing
// the class files on to ASM.
package com.galtalio.bytecode;

import com.galtalio.exceptions.UtilException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

public class ByteCodeJar {
	private final List<ByteCodeCreator> entries = new ArrayList<ByteCodeCreator>();

	public ByteCodeCreator newEntry(String dottedClassName) {
		ByteCodeCreator ret = new ByteCodeCreator(dottedClassName);
		entries.add(ret);
		return ret;
	}

	public void write(File file) {
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(file))) {
			for (ByteCodeCreator c : entries) {
				jar.putNextEntry(new JarEntry(c.internalName() + ".class"));
				jar.write(c.generate());
				jar.closeEntry();
			}
		} catch (IOException ex) {
			throw new UtilException("Cannot write " + file + ": " + ex.getMessage());
		}
	}
}
