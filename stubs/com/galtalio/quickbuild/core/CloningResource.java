// Stand-in for the QuickBuild build tool (a host program that can't be had): where the host
// clones a resource to.
package com.galtalio.quickbuild.core;

import java.io.File;

public interface CloningResource {
	Strategem getBuiltBy();

	File getClonedPath();
}
