// Stand-in for the outside library com.galtalio.xml: told when all of an element's children are done.
package com.galtalio.xml;

public interface XMLNotifyOnComplete {
	void complete();
}
