// Stand-in for the QuickBuild build tool (a host program that can't be had): a build step.
package com.galtalio.quickbuild.core;

import com.galtalio.utils.OrderedFileList;

import java.io.File;
import java.util.Collection;

public interface Strategem {
	Collection<? extends Tactic> tactics();

	ResourcePacket needsResources();

	ResourcePacket providesResources();

	ResourcePacket buildsResources();

	File rootDirectory();

	OrderedFileList sourceFiles();

	String identifier();
}
