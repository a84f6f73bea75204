// Stand-in for the outside library com.galtalio.utils: file and path helpers.
package com.galtalio.utils;

import com.galtalio.exceptions.UtilException;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FileUtils {

	public static File relativePath(String path) {
		return relativePath(new File(path));
	}

	/** The file relative to the current directory when it lies below it, else unchanged. */
	public static File relativePath(File f) {
		Path here = Paths.get("").toAbsolutePath();
		Path p = f.toPath().toAbsolutePath().normalize();
		if (!p.startsWith(here) || p.equals(here))
			return f;
		return here.relativize(p).toFile();
	}

	public static void assertDirectory(File dir) {
		if (!dir.isDirectory() && !dir.mkdirs())
			throw new UtilException("Cannot create directory " + dir);
	}

	/** The files below dir, at any depth, whose names match the glob, in sorted order. */
	public static List<File> findFilesMatching(File dir, String glob) {
		PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + glob);
		try (Stream<Path> paths = Files.walk(dir.toPath())) {
			return paths.filter(p -> Files.isRegularFile(p) && matcher.matches(p.getFileName()))
					.sorted().map(Path::toFile).collect(Collectors.toList());
		} catch (IOException ex) {
			throw new UtilException("Cannot read directory " + dir + ": " + ex.getMessage());
		}
	}

	public static File makeRelativeTo(File f, File dir) {
		return dir.toPath().toAbsolutePath().normalize().relativize(f.toPath().toAbsolutePath().normalize()).toFile();
	}

	/** memo/Memo.xml gives memo.Memo. */
	public static String convertToDottedNameDroppingExtension(File f) {
		String path = f.getPath().replace(File.separatorChar, '.');
		int dot = path.lastIndexOf('.');
		return dot > 0 ? path.substring(0, dot) : path;
	}
}
