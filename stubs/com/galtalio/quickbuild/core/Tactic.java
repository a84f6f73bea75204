// Stand-in for the QuickBuild build tool (a host program that can't be had): one action of a step.
package com.galtalio.quickbuild.core;

import com.galtalio.quickbuild.build.BuildContext;
import com.galtalio.quickbuild.build.BuildStatus;

public interface Tactic {
	BuildStatus execute(BuildContext cxt);

	Strategem belongsTo();
}
