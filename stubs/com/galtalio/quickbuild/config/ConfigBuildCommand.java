// Stand-in for the QuickBuild build tool (a host program that can't be had): a config line that
// becomes a build step once the settings are known.
package com.galtalio.quickbuild.config;

import com.galtalio.quickbuild.core.Strategem;

public interface ConfigBuildCommand {
	Strategem applyConfig(Config config);
}
