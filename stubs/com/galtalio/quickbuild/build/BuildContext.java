// Stand-in for the QuickBuild build tool (a host program that can't be had): what a tactic tells
// the host while it runs.
package com.galtalio.quickbuild.build;

import com.galtalio.quickbuild.core.BuildResource;

public interface BuildContext {
	void resourceAvailable(BuildResource resource);
}
