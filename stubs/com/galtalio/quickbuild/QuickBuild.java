// Stand-in for the QuickBuild build tool (a host program that can't be had): a short host that
// takes one config line, such as "spritzer <projectDir> <deployment>", builds the step, applies a
// Config, runs its tactics and prints each status and each resource made available.
package com.galtalio.quickbuild;

import com.galtalio.parser.TokenizedLine;
import com.galtalio.quickbuild.build.BuildStatus;
import com.galtalio.quickbuild.config.Config;
import com.galtalio.quickbuild.core.Strategem;
import com.galtalio.quickbuild.core.Tactic;
import com.galtalio.spritzer.builder.SpritzerStrategem;

public class QuickBuild {

	public static void main(String[] args) {
		Strategem step = new SpritzerStrategem(new TokenizedLine(String.join(" ", args))).applyConfig(new Config("qbout"));
		for (Tactic t : step.tactics()) {
			BuildStatus status = t.execute(r -> System.out.println("Resource available: " + r.compareAs()));
			System.out.println(t + ": " + status);
			if (status == BuildStatus.BROKEN)
				System.exit(1);
		}
	}
}
