// Stand-in for the QuickBuild build tool (a host program that can't be had): the build's settings.
package com.galtalio.quickbuild.config;

public class Config {
	private final String output;

	public Config(String output) {
		this.output = output;
	}

	public String getOutput() {
		return output;
	}
}
