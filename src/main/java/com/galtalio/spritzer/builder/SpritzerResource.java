/*
 * Build resource for the directory the Spritzer compiler writes into; cloning recreates it with
 * the clone's builder and path, and its comparison key wraps the inherited relative value.
 */
package com.galtalio.spritzer.builder;

import com.galtalio.quickbuild.core.BuildResource;
import com.galtalio.quickbuild.core.CloningResource;
import com.galtalio.quickbuild.core.SolidResource;
import com.galtalio.quickbuild.core.Strategem;

import java.io.File;

public class SpritzerResource extends SolidResource {

	protected SpritzerResource(Strategem builtBy, File path) {
		super(builtBy, path);
	}

	@Override
	public BuildResource cloneInto(CloningResource dest) {
		return new SpritzerResource(dest.getBuiltBy(), dest.getClonedPath());
	}

	@Override
	public String compareAs() {
		return "Spritzer[" + relative + "]";
	}

}
