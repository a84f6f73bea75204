/*
 * Runs the Spritzer build step end to end. build() lays out a small project in a JUnit temp
 * directory: a module whose text each test supplies, a component that uses it and an android
 * deployment. It then makes the step from a config line and a Config, runs each tactic in order
 * and records what happens in one list. The success test expects a resource and then SUCCESS, and
 * checks three output files; the failure test expects the list to hold BROKEN alone.
 */
package com.galtalio.spritzer.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galtalio.parser.TokenizedLine;
import com.galtalio.quickbuild.build.BuildStatus;
import com.galtalio.quickbuild.config.Config;
import com.galtalio.quickbuild.core.Strategem;
import com.galtalio.quickbuild.core.Tactic;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpritzerStrategemTest {
	@TempDir
	Path dir;

	private List<String> build(String module) throws IOException {
		Files.createDirectories(dir.resolve("src/spritzer/memo"));
		Files.createDirectories(dir.resolve("src/deployment"));
		// The component and the deployment both refer to this module as memo.Memo, so the file has
		// to stay at memo/Memo.xml for those ids to match.
		Files.writeString(dir.resolve("src/spritzer/memo/Memo.xml"), module);
		Files.writeString(dir.resolve("src/spritzer/memo/App.xml"), "<Component><module id='memo.Memo' var='m'/></Component>");
		Files.writeString(dir.resolve("src/deployment/memo.android.xml"),
				"<deployment target='android'><component id='memo.App'/><launch id='memo.Memo'/></deployment>");
		// The config line holds the command word, the project directory and the deployment file's
		// name, in that order.
		Strategem step = new SpritzerStrategem(new TokenizedLine("spritzer " + dir + " memo.android.xml")).applyConfig(new Config("qbout"));
		List<String> seen = new ArrayList<String>();
		// The lambda adds each resource's compareAs text while the tactic runs, before execute
		// returns and its status is added, so resources and statuses interleave in the order they
		// happen.
		for (Tactic t : step.tactics())
			seen.add(t.execute(r -> seen.add(r.compareAs())).toString());
		return seen;
	}

	@Test
	void buildStepCompilesAndDeploysTheProject() throws IOException {
		List<String> seen = build("<Module><constructor/></Module>");
		// The list must match exactly: the sprout folder below the project as the only resource,
		// followed by the only status, SUCCESS.
		assertEquals(List.of("Spritzer[" + dir.resolve("sprout") + "]", BuildStatus.SUCCESS.toString()), seen);
		// The compiled module, the activities jar and the manifest all land below sprout.
		assertTrue(Files.exists(dir.resolve("sprout/assets/memo.Memo.spr")));
		assertTrue(Files.exists(dir.resolve("sprout/lib/activities.jar")));
		assertTrue(Files.exists(dir.resolve("sprout/AndroidManifest.xml")));
	}

	@Test
	void aSourceMistakeBreaksTheBuild() throws IOException {
		// A module with no constructor is a source mistake (CompilerTest expects pass 2 to report
		// it), so no resource may be announced and only BROKEN is recorded.
		assertEquals(List.of(BuildStatus.BROKEN.toString()), build("<Module/>"));
	}
}
