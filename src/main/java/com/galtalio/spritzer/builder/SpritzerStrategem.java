/*
 * Configures one Spritzer build step from a tokenized line naming a project directory and a
 * deployment file. The step offers the build a single SpritzerTactic, which produces one output
 * resource. The constructor fills the two argument fields and resolves the root directory.
 * applyConfig must run before tactics or buildsResources, because files and outputResource stay
 * null until then. sourceFiles tells the build which inputs to watch.
 */
package com.galtalio.spritzer.builder;

import com.galtalio.parser.NoChildCommand;
import com.galtalio.parser.TokenizedLine;
import com.galtalio.quickbuild.config.Config;
import com.galtalio.quickbuild.config.ConfigBuildCommand;
import com.galtalio.quickbuild.core.ResourcePacket;
import com.galtalio.quickbuild.core.Strategem;
import com.galtalio.quickbuild.core.StructureHelper;
import com.galtalio.quickbuild.core.Tactic;
import com.galtalio.utils.ArgumentDefinition;
import com.galtalio.utils.Cardinality;
import com.galtalio.utils.FileUtils;
import com.galtalio.utils.OrderedFileList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SpritzerStrategem extends NoChildCommand implements ConfigBuildCommand, Strategem {
	private String projectDir;
	private String deployment;
	private StructureHelper files;
	private final File rootDir;
	private SpritzerResource outputResource;
	private File outdir;

	/**
	 * Both arguments are required; processing assigns them to the fields named projectDir and
	 * deployment, so rootDir can be resolved straight after.
	 */
	public SpritzerStrategem(TokenizedLine toks) {
		toks.process(this, new ArgumentDefinition[] {
			new ArgumentDefinition("*", Cardinality.REQUIRED, "projectDir", "project"),
			new ArgumentDefinition("*", Cardinality.REQUIRED, "deployment", "deployment file")
		});
		rootDir = FileUtils.relativePath(projectDir);
	}

	@Override
	public Strategem applyConfig(Config config) {
		// The output directory is the "sprout" path inside the structure formed from the project
		// directory and the configured output.
		files = new StructureHelper(new File(projectDir), config.getOutput());
		outdir = FileUtils.relativePath(files.getRelative("sprout"));
		outputResource = new SpritzerResource(this, outdir);
		return this;
	}

	@Override
	public Collection<? extends Tactic> tactics() {
		List<Tactic> ret = new ArrayList<Tactic>();
		ret.add(new SpritzerTactic(this, files, deployment, outputResource));
		return ret;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("spritzer " + outputResource);
		return sb.toString();
	}

	@Override
	public ResourcePacket needsResources() {
		// Nothing is needed from or provided to other steps; the only declared resource is the one
		// built here.
		return new ResourcePacket();
	}

	@Override
	public ResourcePacket providesResources() {
		return new ResourcePacket();
	}

	@Override
	public ResourcePacket buildsResources() {
		ResourcePacket ret = new ResourcePacket();
		ret.add(outputResource);
		return ret;
	}

	@Override
	public File rootDirectory() {
		return rootDir;
	}

	@Override
	public OrderedFileList sourceFiles() {
		// The watched inputs are the XML files under src/spritzer and src/deployment, the same
		// directories the tactic compiles from.
		OrderedFileList ol = new OrderedFileList(new File(rootDir, "src/spritzer"), "*.xml");
		ol.add(new File(rootDir, "src/deployment"), "*.xml");
		return ol;
	}

	@Override
	public String identifier() {
		return "Spritzer[" + outputResource + "]";
	}

}
