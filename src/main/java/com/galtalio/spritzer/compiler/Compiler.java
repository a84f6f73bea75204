/*
 * Drives a multi-pass compile of a source directory into an output root, then runs deployments.
 * All passes share one ParseForest and one ErrorLog, and each pass gets an ErrorLogWriter tagged
 * with its pass. compile stops after any stage once the log holds an error. Pass 2 yields the
 * modules that Pass 4 writes under the output root. Descriptors added through addDeployment are
 * then read and dispatched by type, and callers check the result with showLog.
 */
package com.galtalio.spritzer.compiler;

import com.galtalio.spritzer.compiler.android.AndroidDeployer;
import com.galtalio.spritzer.compiler.deployment.Deployment;
import com.galtalio.spritzer.compiler.deployment.DeploymentContext;
import com.galtalio.spritzer.compiler.parsed.ParseForest;
import com.galtalio.spritzer.compiler.pass1.Pass1;
import com.galtalio.spritzer.compiler.pass1.Pass1Context;
import com.galtalio.spritzer.compiler.pass2.Pass2;
import com.galtalio.spritzer.compiler.pass2.Pass2Context;
import com.galtalio.spritzer.compiler.pass4.Pass4;
import com.galtalio.spritzer.compiler.pass4.Pass4Context;
import com.galtalio.utils.ArgumentDefinition;
import com.galtalio.utils.Cardinality;
import com.galtalio.utils.ProcessArgs;
import com.galtalio.xml.XML;
import com.galtalio.xml.XMLElement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Compiler {
	private File from;
	private File outputRoot;
	private String fromStr;
	private final ParseForest forest = new ParseForest();
	private final ErrorLog errorLog = new ErrorLog();

	private final List<File> deployments = new ArrayList<File>();
	private final List<Deployment> deploydescriptors = new ArrayList<Deployment>();
	private final AndroidDeployer androidDeployer = new AndroidDeployer(errorLog);

	/**
	 * Used only by main: the bare argument fills fromStr, and each -d option adds a file to
	 * deployments.
	 */
	private ArgumentDefinition[] argumentDefinitions = new ArgumentDefinition[] {
			new ArgumentDefinition("*", Cardinality.REQUIRED, "fromStr", "source directory"),
			new ArgumentDefinition("-d", Cardinality.ZERO_OR_MORE, "deployments", "deployment descriptor"),
	};

	public static void main(String[] args) {
		Compiler compiler = new Compiler();
		ProcessArgs.process(compiler, compiler.argumentDefinitions, args);
		// from is not among the argument definitions, so it is derived from fromStr here, before
		// compiling.
		compiler.from = new File(compiler.fromStr);
		compiler.compile();
		System.out.println(compiler.errorLog.provideLog());
	}

	private Compiler() {
		// Command-line runs write to this fixed directory, relative to the working directory.
		outputRoot = new File("fred-android");
	}

	public Compiler(File from, File to) {
		this.from = from;
		this.outputRoot = to;
	}

	public void addDeployment(File file) {
		deployments.add(file);
	}

	public void compile() {
		System.out.println("Pass 1:");
		{
			Pass1 pass1 = new Pass1();
			Pass1Context cxt = new Pass1Context(forest, new ErrorLogWriter(errorLog, ErrorPass.PASS1));
			pass1.process(cxt, from);
			if (!errorLog.canContinue())
				return;
		}
	
		System.out.println("Pass 2:");
		Pass2 pass2 = new Pass2();
		Pass2Context cxt2 = new Pass2Context(forest, new ErrorLogWriter(errorLog, ErrorPass.PASS2));
		pass2.process(cxt2);
		System.out.println(cxt2.prettyPrint());
		if (!errorLog.canContinue())
			return;
	
		// Pass 3 has no steps here; it only repeats the log check.
		System.out.println("Pass 3:");
		{
			if (!errorLog.canContinue())
				return;
		}
	
		System.out.println("Pass 4:");
		{
			Pass4 pass4 = new Pass4();
			Pass4Context cxt4 = new Pass4Context(outputRoot, cxt2.getModules(), new ErrorLogWriter(errorLog, ErrorPass.PASS4));
			pass4.process(cxt4);
			if (!errorLog.canContinue())
				return;
		}
	
		// Every descriptor file is parsed into a Deployment before any deployment runs.
		System.out.println("Reading deployment descriptors");
		for (File d : deployments) {
			handleDeployment(d);
		}
		if (!errorLog.canContinue())
			return;
	
		for (Deployment d : deploydescriptors) {
			DeploymentContext dcxt = new DeploymentContext(forest, d, outputRoot);
			// Only the android type has a deployer. Any other type is logged as a DEPLOY error
			// against its file, and the loop carries on with the remaining descriptors.
			if (d.isType("android")) {
				androidDeployer.deploy(dcxt);
			} else {
				errorLog.log(ErrorPass.DEPLOY, d.getFile(), "Cannot handle deployment type " + d.getType());
			}
		}
	
		if (!errorLog.canContinue())
			return;
	}

	private void handleDeployment(File d) {
		System.out.println("  " + d);
		XML xe = XML.fromFile(d);
		XMLElement top = xe.top();
		Deployment deploy = new Deployment(top, d);
		top.populate(null, deploy);
		deploydescriptors.add(deploy);
	}

	/**
	 * Prints the log, which is only a blank line when empty, and returns true only if no error was
	 * recorded.
	 */
	public boolean showLog() {
		System.out.println(errorLog.provideLog());
		return errorLog.canContinue();
	}
}
