// Stand-in for the outside library com.galtalio.utils: the files matching globs in several
// directories, in the order they were added.
package com.galtalio.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderedFileList implements Iterable<File> {
	private final List<File> files = new ArrayList<File>();

	public OrderedFileList(File dir, String glob) {
		add(dir, glob);
	}

	public void add(File dir, String glob) {
		files.addAll(FileUtils.findFilesMatching(dir, glob));
	}

	@Override
	public Iterator<File> iterator() {
		return files.iterator();
	}
}
