/*
 * Turns a deployment context into Android build output. It makes sure the output directory and its
 * res and lib subdirectories exist. It then builds a jar of generated classes and a manifest:
 * first one application class, then, for each screen module, a manifest activity and a matching
 * class. Each generated class has a constructor that only calls its parent. The jar is written to
 * lib/activities.jar before the manifest is saved as AndroidManifest.xml. Any exception is printed
 * and logged against the deployment file under the DEPLOY pass rather than thrown.
 */
package com.galtalio.spritzer.compiler.android;

import com.galtalio.android.ManifestActivity;
import com.galtalio.android.ManifestCreator;
import com.galtalio.bytecode.ByteCodeCreator;
import com.galtalio.bytecode.ByteCodeJar;
import com.galtalio.bytecode.MethodCreator;
import com.galtalio.spritzer.compiler.ErrorLog;
import com.galtalio.spritzer.compiler.ErrorPass;
import com.galtalio.spritzer.compiler.deployment.DeploymentContext;
import com.galtalio.spritzer.compiler.deployment.ScreenModule;
import com.galtalio.spritzer.compiler.parsed.Attr;
import com.galtalio.utils.FileUtils;

import java.io.File;

public class AndroidDeployer {
	private final ErrorLog errorLog;

	public AndroidDeployer(ErrorLog errorLog) {
		this.errorLog = errorLog;
	}

	public void deploy(DeploymentContext dcxt) {
		try {
			File outdir = dcxt.getOutput();
			FileUtils.assertDirectory(outdir);
			FileUtils.assertDirectory(new File(outdir, "res"));
			FileUtils.assertDirectory(new File(outdir, "lib"));
			System.out.println(outdir);
			ByteCodeJar jar = new ByteCodeJar();
			ManifestCreator manifest = new ManifestCreator("com.galtalio");
			manifest.setApplicationName("MyApplication");
			
			ByteCodeCreator app = jar.newEntry("com.galtalio.MyApplication");
			app.superclass("com.galtalio.spritzer.android.Application");
			MethodCreator appCtor = app.ctor();
			// The constructor body loads this from slot 0, calls invokeparent and returns, the
			// same three steps used for each activity class below.
			appCtor.aload(0);
			appCtor.invokeparent();
			appCtor.returnVoid();
			
			System.out.println("Deploying to Android");
			for (ScreenModule sm : dcxt.screens()) {
				System.out.println("  " + sm);
				String label = sm.getName();
				// A module label attribute overrides the screen name as the activity label, so a
				// module without one is labelled by its name.
				Attr attr = sm.getAttr("label");
				if (attr != null)
					label = attr.getValue();
				ManifestActivity activity = manifest.addActivity(sm.getId(), sm.getName(), label);
				if (dcxt.isLaunchActivity(sm.getId()))
					activity.launch();
				ByteCodeCreator creator = jar.newEntry(sm.getId());
				creator.superclass("com.galtalio.spritzer.android.Activity");
				MethodCreator ctor = creator.ctor();
				ctor.aload(0);
				ctor.invokeparent();
				ctor.returnVoid();
			}
			jar.write(new File(outdir, "lib/activities.jar"));
			manifest.save(new File(outdir, "AndroidManifest.xml"));
		} catch (Exception ex) {
			ex.printStackTrace();
			errorLog.log(ErrorPass.DEPLOY, dcxt.getDeploymentFile(), ex.getMessage());
		}
	}
}
