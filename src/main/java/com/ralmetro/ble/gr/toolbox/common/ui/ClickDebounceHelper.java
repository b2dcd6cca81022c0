package com.ralmetro.ble.gr.toolbox.common.ui;

import android.view.View;

import com.ralmetro.ble.libuihelper.input.DebouncedClickListener;

/**
 * A DebouncedClickListener whose interval can be chosen: one instance may serve several views,
 * and the listener tells them apart by the view it is passed.
 */
public class ClickDebounceHelper extends DebouncedClickListener {

    public ClickDebounceHelper(View.OnClickListener listener) {
        super(listener);
    }

    public ClickDebounceHelper(View.OnClickListener listener, int intervalMillis) {
        super(listener);
        interval = intervalMillis;
    }

    public ClickDebounceHelper setInterval(int intervalMillis) {
        interval = intervalMillis;
        return this;
    }
}
