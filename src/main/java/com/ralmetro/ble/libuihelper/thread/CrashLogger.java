package com.ralmetro.ble.libuihelper.thread;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashLogger {

    /**
     * Records every uncaught exception in a file of its own under the app's files/crash folder,
     * then hands it to the handler that was installed before.
     */
    public static void intercept(Application app) {
        final File dir = new File(app.getFilesDir(), "crash");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            record(dir, thread, e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    private static void record(File dir, Thread thread, Throwable e) {
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")))) {
            writer.println("Thread: " + thread.getName());
            e.printStackTrace(writer);
        } catch (IOException ignored) {
            // Nothing more can be done while the app is going down.
        }
    }
}
