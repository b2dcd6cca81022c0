package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.util.Locale;

/**
 * Starts the app under Robolectric the way Android starts it and writes what its first screen
 * shows to the folder given as the first argument (default target/start): texts.txt, and
 * screen.png where Robolectric's native graphics has a library for this machine.
 */
public final class MeshStart {

    public static void main(String[] args) {
        File out = new File(args.length > 0 ? args[0] : "target/start").getAbsoluteFile();
        System.setProperty(MeshStartRun.OUT_DIR, out.getPath());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // nativeruntime-dist-compat 1.0.19 ships linux x86_64, mac and windows x86_64 libraries only
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        String arch = System.getProperty("os.arch");
        boolean x86 = arch.equals("amd64") || arch.equals("x86_64");
        boolean nativeGraphics = x86 || os.contains("mac");
        System.setProperty("robolectric.graphicsMode", nativeGraphics ? "NATIVE" : "LEGACY");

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
        if (nativeGraphics) {
            System.out.println("wrote " + new File(out, MeshStartRun.SCREENSHOT));
        } else {
            System.out.println("no " + MeshStartRun.SCREENSHOT + ": Robolectric's native graphics (nativeruntime 1.0.19) has no library for "
                    + os + "/" + arch + "; the screenshot needs x86_64");
        }
        System.exit(0);
    }
}
