// Stand-in for the outside library com.galtalio.android: writes an AndroidManifest.xml for a
// package, its application class and its activities.
package com.galtalio.android;

import com.galtalio.exceptions.UtilException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ManifestCreator {
	private static final String ANDROID = "http://schemas.android.com/apk/res/android";
	private final String pkg;
	private String applicationName;
	private final List<ManifestActivity> activities = new ArrayList<ManifestActivity>();

	public ManifestCreator(String pkg) {
		this.pkg = pkg;
	}

	/** The application class, named within the package. */
	public void setApplicationName(String name) {
		this.applicationName = name;
	}

	/** The activity's class is its id; the name is not written to the manifest. */
	public ManifestActivity addActivity(String id, String name, String label) {
		ManifestActivity ret = new ManifestActivity(id, label);
		activities.add(ret);
		return ret;
	}

	public void save(File file) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element manifest = doc.createElement("manifest");
			manifest.setAttribute("xmlns:android", ANDROID);
			manifest.setAttribute("package", pkg);
			doc.appendChild(manifest);
			Element app = child(manifest, "application");
			app.setAttribute("android:name", pkg + "." + applicationName);
			for (ManifestActivity a : activities) {
				Element act = child(app, "activity");
				act.setAttribute("android:name", a.id);
				act.setAttribute("android:label", a.label);
				if (a.launcher) {
					Element filter = child(act, "intent-filter");
					child(filter, "action").setAttribute("android:name", "android.intent.action.MAIN");
					child(filter, "category").setAttribute("android:name", "android.intent.category.LAUNCHER");
				}
			}
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(doc), new StreamResult(file));
		} catch (Exception ex) {
			throw new UtilException("Cannot write " + file + ": " + ex.getMessage());
		}
	}

	private static Element child(Element parent, String tag) {
		Element ret = parent.getOwnerDocument().createElement(tag);
		parent.appendChild(ret);
		return ret;
	}
}
