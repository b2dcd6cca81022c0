package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;

/**
 * Starts the app under Robolectric the way Android starts it and writes what its first screen
 * shows to the folder given as the first argument (default target/start): texts.txt and
 * screen.png, drawn with Robolectric's native graphics.
 */
public final class MeshStart {

    public static void main(String[] args) {
        File out = new File(args.length > 0 ? args[0] : "target/start").getAbsoluteFile();
        System.setProperty(MeshStartRun.OUT_DIR, out.getPath());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("robolectric.graphicsMode", "NATIVE");

        Result result = JUnitCore.runClasses(MeshStartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTestHeader());
            failure.getException().printStackTrace();
        }
        if (!result.wasSuccessful()) {
            System.out.println("start FAILED");
            System.exit(1);
        }
        System.out.println("wrote " + new File(out, MeshStartRun.TEXTS));
        System.out.println("wrote " + new File(out, MeshStartRun.SCREENSHOT));
        System.exit(0);
    }
}
