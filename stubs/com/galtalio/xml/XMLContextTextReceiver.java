// Stand-in for the outside library com.galtalio.xml: takes the text inside an element, with the
// context that populate was given.
package com.galtalio.xml;

public interface XMLContextTextReceiver {
	void receiveText(Object context, String text);
}
