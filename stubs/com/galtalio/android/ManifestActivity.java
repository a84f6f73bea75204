// Stand-in for the outside library com.galtalio.android: one activity of an AndroidManifest.xml.
package com.galtalio.android;

public class ManifestActivity {
	final String id;
	final String label;
	boolean launcher;

	ManifestActivity(String id, String label) {
		this.id = id;
		this.label = label;
	}

	/** Makes this the launcher activity, with the MAIN / LAUNCHER intent filter. */
	public void launch() {
		launcher = true;
	}
}
