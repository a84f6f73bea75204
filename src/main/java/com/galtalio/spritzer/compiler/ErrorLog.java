/*
 * Collects error messages from every compile stage and renders them as a fixed-width table; a
 * single entry is enough to stop the compiler continuing.
 */
package com.galtalio.spritzer.compiler;

import com.galtalio.utils.Hollerith;
import com.galtalio.utils.HollerithFormat;
import com.galtalio.utils.Justification;
import com.galtalio.utils.PrettyPrinter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ErrorLog {
	private List<ErrorMessage> errors = new ArrayList<ErrorMessage>();

	public void log(ErrorPass pass, File f, String msg) {
		errors.add(new ErrorMessage(pass, f, msg));
	}

	public boolean canContinue() {
		if (errors.size() == 0)
			return true;
		return false;
	}

	public String provideLog() {
		// An empty log yields an empty string and prints nothing else, not even the directory
		// line.
		if (errors.size() == 0)
			return "";
		try {
			System.out.println("In directory " + new File(".").getCanonicalPath());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Columns are a 10-wide pass name, one space, then a 55-wide file path that keeps its
		// right end when too long. Two spaces and the unbounded message follow.
		HollerithFormat fmt = new HollerithFormat();
		fmt.addField("PASS").setWidth(10);
		fmt.addPadding(1);
		fmt.addField("FILE").setWidth(55).setJustification(Justification.PADRIGHT_TRUNCLEFT);
		fmt.addPadding(2);
		fmt.addField("MESSAGE");
		PrettyPrinter pp = new PrettyPrinter();
		pp.append("Error Log:");
		pp.requireNewline();
		Hollerith h = pp.hollerith(fmt);
		fmt.titles(h);
		for (ErrorMessage e : errors) {
			e.logTo(pp.hollerith(fmt));
		}
		return pp.toString();
	}

}
