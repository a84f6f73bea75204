/*
 * Binds an ErrorLog to one pass, so each stage can add errors with only a file and a message.
 */
package com.galtalio.spritzer.compiler;

import java.io.File;

public class ErrorLogWriter {
	private final ErrorLog log;
	private final ErrorPass pass;

	public ErrorLogWriter(ErrorLog log, ErrorPass pass) {
		this.log = log;
		this.pass = pass;
	}

	public void add(File f, String msg) {
		log.log(pass, f, msg);
	}

}
