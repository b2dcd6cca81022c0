/*
 * Checks the text and duration of toasts raised by BLERequest.showLackPermission and
 * ToastUtil.error. It reads them back through Robolectric's ShadowToast, which records the latest
 * toast shown.
 */
package com.ralmetro.ble.gr.toolbox.common.util;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void toastsShowTheirMessage() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup() runs onCreate, because AppCompatActivity
        // needs an AppCompat theme by then.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        // on SDK 35 the Bluetooth permissions are the ones missing
        BLERequest.showLackPermission(activity);
        assertEquals(activity.getString(R.string.common_permission_ble_alert), ShadowToast.getTextOfLatestToast());

        // error hands back a Toast, and the caller shows it.
        ToastUtil.error(activity, R.string.libuihelper_please_wait).show();
        assertEquals(activity.getString(R.string.libuihelper_please_wait), ShadowToast.getTextOfLatestToast());
        // The error toast is expected to use LENGTH_LONG.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
