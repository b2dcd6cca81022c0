package com.ralmetro.ble.libuihelper.config;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * Keeps the config items of one container in the order they were added. Observing the host's
 * lifecycle, it passes resume, pause and destroy on to every item.
 */
public class ConfigItemMgr implements LifecycleEventObserver {
    private final ArrayList<IConfigItem> items = new ArrayList<>();
    private Activity host;
    private ViewGroup container;

    public void onCreate(Activity host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    public void add(IConfigItem item) {
        items.add(item);
        item.onCreate(host, container);
        // An item that inflated itself into the container is there already.
        View view = item.getContentView();
        if (view != null && view.getParent() == null) {
            container.addView(view);
        }
    }

    public void remove(IConfigItem item) {
        if (items.remove(item)) {
            container.removeView(item.getContentView());
            item.onDestroy();
        }
    }

    public int getCount() {
        return items.size();
    }

    public IConfigItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        for (IConfigItem item : items) {
            if (event == Lifecycle.Event.ON_RESUME) {
                item.onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                item.onPause();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                item.onDestroy();
            }
        }
    }
}
