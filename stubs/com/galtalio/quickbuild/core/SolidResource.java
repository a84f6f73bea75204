// Stand-in for the QuickBuild build tool (a host program that can't be had): a resource at a path.
package com.galtalio.quickbuild.core;

import com.galtalio.utils.FileUtils;

import java.io.File;

public abstract class SolidResource implements BuildResource {
	protected final File path;
	/** The path relative to the current directory. */
	protected final File relative;

	public SolidResource(Strategem builtBy, File path) {
		this.path = path;
		this.relative = FileUtils.relativePath(path);
	}

	@Override
	public File getPath() {
		return path;
	}

	@Override
	public String toString() {
		return relative.getPath();
	}
}
