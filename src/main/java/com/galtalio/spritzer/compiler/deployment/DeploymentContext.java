/*
 * Joins a parse forest, a deployment descriptor and an output directory. The components that the
 * descriptor names are resolved into modules and screens once, during construction. The deployer
 * then reads the screens, the output directory and the launch checks from here; the launch checks
 * are delegated to the descriptor.
 */
package com.galtalio.spritzer.compiler.deployment;

import com.galtalio.exceptions.UtilException;
import com.galtalio.spritzer.compiler.parsed.Component;
import com.galtalio.spritzer.compiler.parsed.ComponentModule;
import com.galtalio.spritzer.compiler.parsed.Module;
import com.galtalio.spritzer.compiler.parsed.ParseForest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeploymentContext {
	private final ParseForest forest;
	private final Deployment descriptor;
	private final File outdir;
	private final Set<Component> components = new HashSet<Component>();
	private final List<ScreenModule> screens = new ArrayList<ScreenModule>();
	private final Set<Module> modules = new HashSet<Module>();
	
	public DeploymentContext(ParseForest forest, Deployment descriptor, File outdir) {
		this.forest = forest;
		this.descriptor = descriptor;
		this.outdir = outdir;
		initialize();
	}

	/**
	 * Components are taken in descriptor order. An unknown id throws UtilException and aborts
	 * construction. Each module of a component is fetched by id and wrapped in its own
	 * ScreenModule. A module shared by two components therefore gives two screens but one modules
	 * entry.
	 */
	private void initialize() {
		for (UseComponent uc : descriptor.getComponents()) {
			Component c = forest.getComponent(uc.getId());
			if (c == null)
				throw new UtilException("There is no component " + uc.getId());
			components.add(c);
			for (ComponentModule m : c.getModules()) {
				Module module = forest.getModule(m.getId());
				modules.add(module);
				String name = "Memo"; // need a class name
				screens.add(new ScreenModule(module, name));
			}
		}
	}

	public Iterable<ScreenModule> screens() {
		return screens;
	}

	public File getDeploymentFile() {
		return descriptor.getFile();
	}

	public File getOutput() {
		return outdir;
	}

	public boolean isLaunchActivity(String id) {
		return descriptor.isLaunchActivity(id);
	}

}
