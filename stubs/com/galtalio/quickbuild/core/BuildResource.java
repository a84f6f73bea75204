// Stand-in for the QuickBuild build tool (a host program that can't be had): something a step makes.
package com.galtalio.quickbuild.core;

import java.io.File;

public interface BuildResource {
	File getPath();

	BuildResource cloneInto(CloningResource dest);

	String compareAs();
}
