/*
 * Holds a connect-to element's id; destination wraps each nested element in an inner Destination
 * that keeps that element's own id.
 */
package com.galtalio.spritzer.compiler.deployment;

import com.galtalio.xml.XMLElement;

public class ConnectTo {
	private String id;
	
	public class Destination {
		private String id;

		public Destination(XMLElement xe) {
			this.id = xe.required("id");
			xe.attributesDone();
		}
	}

	public ConnectTo(XMLElement xe) {
		this.id = xe.required("id");
		xe.attributesDone();
	}

	public Object destination(XMLElement xe) {
		return new Destination(xe);
	}
}
