// Stand-in for the outside library com.galtalio.exceptions: an unchecked error with a message.
package com.galtalio.exceptions;

@SuppressWarnings("serial")
public class UtilException extends RuntimeException {

	public UtilException(String msg) {
		super(msg);
	}
}
