package com.ralmetro.ble.libuihelper.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the config items that inflate a layout of their own. The content view is not attached
 * to the container: whoever holds the item adds it where it belongs.
 */
public abstract class AbsConfigItem implements IConfigItem {
    private Context context;
    private ViewGroup container;
    private View contentView;

    /**
     * Builds the item's views, starting with setContentView.
     */
    protected abstract void onCreate(ViewGroup container);

    @Override
    public void onCreate(Fragment host, ViewGroup container) {
        create(host.requireContext(), container);
    }

    @Override
    public void onCreate(Activity host, ViewGroup container) {
        create(host, container);
    }

    private void create(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        onCreate(container);
    }

    /**
     * Inflates the layout with the container's layout parameters.
     */
    protected void setContentView(int layoutResId) {
        contentView = LayoutInflater.from(context).inflate(layoutResId, container, false);
    }

    protected <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
