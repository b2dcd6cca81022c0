package com.ralmetro.ble.libuihelper.config;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One item of a configuration screen: it builds its view for a container and follows the host's
 * lifecycle.
 */
public interface IConfigItem {
    void onCreate(Fragment host, ViewGroup container);

    void onCreate(Activity host, ViewGroup container);

    View getContentView();

    String getName();

    void onResume();

    void onPause();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();
}
