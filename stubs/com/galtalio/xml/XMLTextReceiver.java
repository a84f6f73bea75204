// Stand-in for the outside library com.galtalio.xml: takes the text inside an element.
package com.galtalio.xml;

public interface XMLTextReceiver {
	void receiveText(String text);
}
