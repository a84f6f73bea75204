/*
 * One logged error, holding its pass, file and text, which it writes into the PASS, FILE and
 * MESSAGE columns of a Hollerith row.
 */
package com.galtalio.spritzer.compiler;

import com.galtalio.utils.Hollerith;

import java.io.File;

public class ErrorMessage {
	private final ErrorPass pass;
	private final File file;
	private final String msg;

	public ErrorMessage(ErrorPass pass, File file, String msg) {
		this.pass = pass;
		this.file = file;
		this.msg = msg;
	}

	public void logTo(Hollerith hollerith) {
		hollerith.set("PASS", pass.toString());
		// The file must not be null here, since its path is read directly.
		hollerith.set("FILE", file.getPath());
		hollerith.set("MESSAGE", msg);
	}

}
