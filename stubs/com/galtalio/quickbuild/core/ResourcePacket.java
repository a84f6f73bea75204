// Stand-in for the QuickBuild build tool (a host program that can't be had): a set of resources.
package com.galtalio.quickbuild.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResourcePacket implements Iterable<BuildResource> {
	private final List<BuildResource> resources = new ArrayList<BuildResource>();

	public void add(BuildResource r) {
		resources.add(r);
	}

	@Override
	public Iterator<BuildResource> iterator() {
		return resources.iterator();
	}
}
