/*
 * Defines a logging sink with one abstract log method that takes the time, thread id, level, tag,
 * message and an optional throwable. The level shortcuts fill in the current wall-clock time in
 * milliseconds and the calling thread's id, so an implementer only has to write log.
 */
package com.ralmetro.ble.libcomx;

public interface ILogger {
    /**
     * Levels run from 2 to 7 in rising severity; no shortcut uses ASSERT, so that level reaches
     * log only through a direct call.
     */
    int VERBOSE = 2;
    int DEBUG = 3;
    int INFO = 4;
    int WARN = 5;
    int ERROR = 6;
    int ASSERT = 7;

    default void v(String tag, String msg) {
        log(System.currentTimeMillis(), Thread.currentThread().getId(), VERBOSE, tag, msg, null);
    }

    default void d(String tag, String msg) {
        log(System.currentTimeMillis(), Thread.currentThread().getId(), DEBUG, tag, msg, null);
    }

    default void i(String tag, String msg) {
        log(System.currentTimeMillis(), Thread.currentThread().getId(), INFO, tag, msg, null);
    }

    default void w(String tag, String msg) {
        log(System.currentTimeMillis(), Thread.currentThread().getId(), WARN, tag, msg, null);
    }

    default void e(String tag, String msg) {
        log(System.currentTimeMillis(), Thread.currentThread().getId(), ERROR, tag, msg, null);
    }

    default void e(String tag, String msg, Throwable tr) {
        log(System.currentTimeMillis(), Thread.currentThread().getId(), ERROR, tag, msg, tr);
    }

    /**
     * By default a sub-logger is this same logger; IndentedLogger overrides it to nest its output.
     */
    default ILogger subLogger() {
        return this;
    }

    void log(long time, long tid, int level, String tag, String msg, Throwable e);
}
