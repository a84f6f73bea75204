// Stand-in for the QuickBuild build tool (a host program that can't be had): how a tactic ended.
package com.galtalio.quickbuild.build;

public enum BuildStatus {
	SUCCESS, BROKEN
}
