package com.ralmetro.ble.libuihelper.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each command later on the thread of its handler, by default the main (UI) thread.
 */
public class UiExecutor implements Executor {
    private static UiExecutor defaultExecutor;
    private final Handler handler;

    public UiExecutor() {
        this(new Handler(Looper.getMainLooper()));
    }

    public UiExecutor(Handler handler) {
        this.handler = handler;
    }

    /**
     * One shared executor on the main thread.
     */
    public static synchronized UiExecutor getDefault() {
        if (defaultExecutor == null) {
            defaultExecutor = new UiExecutor();
        }
        return defaultExecutor;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
