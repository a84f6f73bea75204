/*
 * Holds a parsed deployment descriptor: the target type from the top element, its source file, the
 * listed components and the launch entry. Child elements arrive through methods that build the
 * matching object. Of these, component and launch store what they build, while resources and
 * connectTo only return it.
 */
package com.galtalio.spritzer.compiler.deployment;

import com.galtalio.xml.XMLElement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Deployment {
	private final String target;
	private final File file;
	private final List<UseComponent> components = new ArrayList<UseComponent>();
	private final List<ScreenModule> screens = new ArrayList<ScreenModule>();
	private Launch launch;
	
	public Deployment(XMLElement top, File f) {
		this.file = f;
		this.target = top.required("target");
		top.attributesDone();
	}

	public Object component(XMLElement xe) {
		UseComponent comp = new UseComponent(xe);
		components.add(comp);
		return comp;
	}

	public Object launch(XMLElement xe) {
		// A later launch element replaces an earlier one, so the last one read decides.
		this.launch = new Launch(xe);
		return launch;
	}

	public Object resources(XMLElement xe) {
		return new ResourceDir(xe);
	}

	public Object connectTo(XMLElement xe) {
		return new ConnectTo(xe);
	}

	public boolean isType(String type) {
		return target.equals(type);
	}

	public String getType() {
		return target;
	}

	public File getFile() {
		return file;
	}

	public List<UseComponent> getComponents() {
		return components;
	}

	/**
	 * Delegates to the stored launch entry, so a launch element must have been read before this is
	 * called.
	 */
	public boolean isLaunchActivity(String id) {
		return launch.appliesTo(id);
	}

}
