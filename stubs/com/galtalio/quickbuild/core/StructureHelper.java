// Stand-in for the QuickBuild build tool (a host program that can't be had): paths within a project.
package com.galtalio.quickbuild.core;

import java.io.File;

public class StructureHelper {
	private final File root;

	public StructureHelper(File root, String output) {
		this.root = root;
	}

	/** A file below the project's root. */
	public File getRelative(String path) {
		return new File(root, path);
	}
}
