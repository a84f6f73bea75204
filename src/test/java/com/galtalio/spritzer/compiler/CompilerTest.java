/*
 * Tests the Spritzer compiler through compile(). compile() writes source files into a JUnit temp
 * directory and runs a Compiler from src to out, adding deploy.xml as a deployment when it exists.
 * It returns everything printed to System.out, ending with a line that says whether the log was
 * clean. The tests check the .spr asset text, the printed pass output and error lines, and, for
 * android deployments, the classes in the jar and the manifest.
 */
package com.galtalio.spritzer.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.objectweb.asm.ClassReader;

class CompilerTest {
	/**
	 * One module, memo.Memo, under one component; used by the test for a non-android target.
	 */
	static final String COMPONENT = "<Component><module id='memo.Memo' var='memo'/></Component>";

	@TempDir
	Path dir;

	/** Writes each pair of path and text below src, then runs the compiler on it. */
	static String compile(Path dir, String... files) throws IOException {
		// The arguments alternate path and text, so their count must be even; an odd count throws
		// ArrayIndexOutOfBoundsException on files[i + 1].
		for (int i = 0; i < files.length; i += 2) {
			Path p = dir.resolve(files[i]);
			// Makes nested package folders such as src/memo exist before writing.
			Files.createDirectories(p.getParent());
			Files.writeString(p, files[i + 1]);
		}
		Compiler compiler = new Compiler(dir.resolve("src").toFile(), dir.resolve("out").toFile());
		// Only a file named deploy.xml at the top of dir counts as a deployment, and it must be
		// passed as one of the pairs to be written.
		if (Files.exists(dir.resolve("deploy.xml")))
			compiler.addDeployment(dir.resolve("deploy.xml").toFile());
		// System.out is swapped for a buffer so that the compiler's printing and the LOG line can
		// be returned. The finally block puts it back even when compile throws; otherwise later
		// output would go into this buffer.
		PrintStream was = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			compiler.compile();
			// showLog's boolean becomes LOG CLEAN or LOG HAS ERRORS. It is called while output is
			// still captured, so anything it prints is part of the result.
			System.out.println(compiler.showLog() ? "LOG CLEAN" : "LOG HAS ERRORS");
		} finally {
			System.setOut(was);
		}
		return out.toString();
	}

	@Test
	void constructorIsWrittenAsCode() throws IOException {
		String out = compile(dir, "src/memo/Memo.xml", "<Module>"
				+ "<var id='title'>\"Untitled\"</var><var id='note'/>"
				+ "<constructor><argument>text</argument><update var='note'>new Note text</update></constructor>"
				+ "</Module>");
		assertTrue(out.contains("LOG CLEAN"), out);
		// The asset is named by the module's dotted id, memo.Memo, plus .spr, below out/assets.
		String spr = Files.readString(dir.resolve("out/assets/memo.Memo.spr"));
		// The two assignments come out in either order.
		String titleFirst = "@X2\nLUntitled\nNNote\n@Mmemo.Memo\n@I\n1$6$1\nG2a0G3`0L4`P0`4N5a1P0a5\n";
		String noteFirst = "@X2\nNNote\nLUntitled\n@Mmemo.Memo\n@I\n1$6$1\nG2a0G3`0N4`1P0a4L5aP0`5\n";
		// Only these two full texts pass, so any other change to the asset fails the test.
		assertTrue(spr.equals(titleFirst) || spr.equals(noteFirst), spr);
	}

	@Test
	void slotsPast26TakeMoreLetters() throws IOException {
		StringBuilder vars = new StringBuilder();
		// The <= bound gives 29 variables, v0 to v28, so v27 and v28 are the 28th and 29th, past
		// 26.
		for (int i = 0; i <= 28; i++)
			vars.append("<var id='v" + i + "'/>");
		compile(dir, "src/m/M.xml", "<Module>" + vars + "<constructor><argument>x</argument>"
				+ "<update var='v28'>x</update><update var='v27'>x</update></constructor></Module>");
		String spr = Files.readString(dir.resolve("out/assets/m.M.spr"));
		// Only fragments are checked, so the rest of the asset's layout doesn't matter here.
		assertTrue(spr.contains("G4z0") && spr.contains("P0aa1") && spr.contains("P0a`1"), spr);
	}

	/**
	 * Each row names the pass expected to report the error, the source, and part of the message.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
		"PASS2|<Module><var id='v'/></Module>|There must be at least one constructor in a module",
		"PASS1|<Thing/>|Thing is not a validate Spritzer type",
		"PASS1|<Module><var/><constructor/></Module>|<var> needs the attribute id",
		"PASS1|<Module><var id='v'>new</var><constructor/></Module>|Cannot parse 'new'",
		"PASS1|<Module><constructor><argument>Cons(head=</argument></constructor></Module>|Cannot parse 'Cons(head='",
		"PASS1|<Module><var id='v' init='sometimes'/><constructor/></Module>|'sometimes' is not a valid init option",
	})
	void mistakesEndInTheErrorTableAndStop(String pass, String source, String message) throws IOException {
		String out = compile(dir, "src/m/M.xml", source);
		assertTrue(out.contains("LOG HAS ERRORS"), out);
		// Some line must both start with the pass name and contain the message.
		assertTrue(out.lines().anyMatch(l -> l.startsWith(pass) && l.contains(message)), out);
		// "Pass 2:" is printed exactly when the error belongs to PASS2, so a PASS1 error must stop
		// before pass 2 prints anything.
		assertTrue(out.contains("Pass 2:") == pass.equals("PASS2"), out);
		// No row may reach pass 4, and no assets folder may be written.
		assertFalse(out.contains("Pass 4:"), out);
		assertFalse(Files.exists(dir.resolve("out/assets")));
	}

	@Test
	void methodsArePrintedByPass2() throws IOException {
		String out = compile(dir, "src/m/M.xml", "<Module><var id='v'/><constructor/>"
				+ "<method name='get'><argument>n : Note</argument>v</method></Module>");
		assertTrue(out.contains("LOG CLEAN"), out);
		// The whole block is compared, indentation and the space after "Method get:" included, so
		// any change to the printer's spacing fails the test.
		assertTrue(out.contains("Method get: \n    Method get\n      Case:\n        Argument 0: {TypedBind: n (Note)}[Var:v]\n"
				+ "    Expression:\n      Bind LocalSlotVar[n]\n        Bind OSV[LocalSlotVar[this] Slot[v]]\n"
				+ "          Bind LocalSlotVar[this]\n            OSV[LocalSlotVar[this] Slot[v]]\n"), out);
	}

	@Test
	void androidDeploymentWritesJarAndManifest() throws IOException {
		// Two modules: only Memo has a label attr, and the deployment launches Plain.
		String out = compile(dir, "src/memo/Memo.xml", "<Module><attr label='Notes'/><constructor/></Module>",
				"src/memo/Plain.xml", "<Module><constructor/></Module>",
				"src/memo/App.xml", "<Component><module id='memo.Memo' var='m'/><module id='memo.Plain' var='p'/></Component>",
				"deploy.xml", "<deployment target='android'><component id='memo.App'/><launch id='memo.Plain'/></deployment>");
		assertTrue(out.contains("LOG CLEAN"), out);
		Set<String> supers = new TreeSet<String>();
		// ASM's ClassReader gives each entry's class and superclass names, and the jar must hold
		// exactly these three classes. Comparing against Set.of ignores the order of entries.
		try (JarFile jar = new JarFile(dir.resolve("out/lib/activities.jar").toFile())) {
			for (JarEntry e : jar.stream().toList()) {
				ClassReader cr = new ClassReader(jar.getInputStream(e).readAllBytes());
				supers.add(cr.getClassName() + " < " + cr.getSuperName());
			}
		}
		// The application class lives in com.galtalio, the same package the manifest declares.
		assertEquals(Set.of("com/galtalio/MyApplication < com/galtalio/spritzer/android/Application",
				"memo/Memo < com/galtalio/spritzer/android/Activity", "memo/Plain < com/galtalio/spritzer/android/Activity"), supers);
		// Whitespace between tags is removed so that the checks don't depend on indentation.
		String manifest = Files.readString(dir.resolve("out/AndroidManifest.xml")).replaceAll(">\\s+<", "><");
		assertTrue(manifest.contains("package=\"com.galtalio\""), manifest);
		assertTrue(manifest.contains("<application android:name=\"com.galtalio.MyApplication\">"), manifest);
		// Memo's label comes from its attr, and the check expects android:label to be written
		// before android:name.
		assertTrue(manifest.contains("<activity android:label=\"Notes\" android:name=\"memo.Memo\"/>"), manifest);
		// Plain, the launch id, must open with the MAIN and LAUNCHER intent filter; its label
		// isn't checked.
		assertTrue(manifest.contains("android:name=\"memo.Plain\"><intent-filter>"
				+ "<action android:name=\"android.intent.action.MAIN\"/><category android:name=\"android.intent.category.LAUNCHER\"/>"), manifest);
	}

	@Test
	void otherTargetsAreNotDeployed() throws IOException {
		String out = compile(dir, "src/memo/Memo.xml", "<Module><constructor/></Module>", "src/memo/App.xml", COMPONENT,
				"deploy.xml", "<deployment target='ios'><component id='memo.App'/><launch id='memo.Memo'/></deployment>");
		// The ios target gets a DEPLOY error line, yet the module is still compiled to its asset
		// while no out/lib folder is made.
		assertTrue(out.lines().anyMatch(l -> l.startsWith("DEPLOY") && l.contains("Cannot handle deployment type ios")), out);
		assertTrue(Files.exists(dir.resolve("out/assets/memo.Memo.spr")));
		assertFalse(new File(dir.toFile(), "out/lib").exists());
	}
}
