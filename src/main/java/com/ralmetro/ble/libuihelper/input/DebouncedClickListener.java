package com.ralmetro.ble.libuihelper.input;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click, with the clicked view, on to the wrapped listener, and drops every click that
 * comes within the interval after the last one passed on.
 */
public class DebouncedClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    protected int interval = 500;
    // -1 until the first click is passed on
    private long lastClickTime = -1;

    public DebouncedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime >= 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        listener.onClick(v);
    }
}
