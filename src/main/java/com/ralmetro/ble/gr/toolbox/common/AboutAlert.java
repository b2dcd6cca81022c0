package com.ralmetro.ble.gr.toolbox.common;

import android.app.Activity;
import android.app.AlertDialog;

public class AboutAlert {

    /**
     * Shows the text of messageResId in a dialog titled with the app's name.
     */
    public static void showAboutAlert(Activity activity, int messageResId) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
