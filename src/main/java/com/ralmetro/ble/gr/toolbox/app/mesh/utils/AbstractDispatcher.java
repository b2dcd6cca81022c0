/*
 * Keeps a duplicate-free list of listeners of type T for subclasses to fan events out to; changes
 * lock on the dispatcher, and iteration walks a snapshot of the list.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractDispatcher<T> {
    protected CopyOnWriteArrayList<T> callbacks = new CopyOnWriteArrayList<>();

    public void register(T callback) {
        synchronized (this) {
            callbacks.addIfAbsent(callback);
        }
    }

    public void unregister(T callback) {
        synchronized (this) {
            callbacks.remove(callback);
        }
    }

    public void clear() {
        synchronized (this) {
            callbacks.clear();
        }
    }
}
