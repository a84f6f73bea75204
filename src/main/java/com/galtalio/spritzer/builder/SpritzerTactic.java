/*
 * Runs the Spritzer compiler for one strategem. It compiles src/spritzer into the output
 * resource's path, adding a single deployment descriptor from src/deployment. It then prints the
 * error log and reports the outcome to the build.
 */
package com.galtalio.spritzer.builder;

import com.galtalio.quickbuild.build.BuildContext;
import com.galtalio.quickbuild.build.BuildStatus;
import com.galtalio.quickbuild.core.BuildResource;
import com.galtalio.quickbuild.core.Strategem;
import com.galtalio.quickbuild.core.StructureHelper;
import com.galtalio.quickbuild.core.Tactic;
import com.galtalio.utils.FileUtils;

import java.io.File;

public class SpritzerTactic implements Tactic {
	private final Strategem parent;
	private BuildResource outputResource;
	private final String deployment;
	private final StructureHelper files;

	public SpritzerTactic(SpritzerStrategem strategem, StructureHelper files, String deployment, BuildResource buildResource) {
		this.parent = strategem;
		this.files = files;
		this.deployment = deployment;
		this.outputResource = buildResource;
	}

	@Override
	public BuildStatus execute(BuildContext cxt) {
		// The output directory has to exist before the compiler writes into it.
		FileUtils.assertDirectory(outputResource.getPath());
		com.galtalio.spritzer.compiler.Compiler compiler = new com.galtalio.spritzer.compiler.Compiler(files.getRelative("src/spritzer"), outputResource.getPath());
		compiler.addDeployment(new File(files.getRelative("src/deployment"), deployment));
		compiler.compile();
		// showLog prints the collected errors and returns false if any were logged, so a broken
		// build never announces its resource.
		if (!compiler.showLog())
			return BuildStatus.BROKEN;
		cxt.resourceAvailable(outputResource);
		return BuildStatus.SUCCESS;
	}

	@Override
	public String toString() {
		return "spritzer " + parent;
	}

	@Override
	public Strategem belongsTo() {
		return parent;
	}

}
