/*
 * Checks that ConnectionStateHelper keeps a state TextView and a connect Button in line with a
 * GBRemoteDevice's connection state. The device is moved to connecting through its GATT callback
 * and to connected through Robolectric's shadow. After each change the main looper is idled,
 * because the views are updated there. The helper is then switched to another device, and later
 * changes on the first device must no longer reach the views.
 */
package com.ralmetro.ble.libuihelper.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetro.ble.libble.center.BleItem;
import com.ralmetro.ble.libble.v2.gb.GBRemoteDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionStateHelperTest {

    @Test
    public void viewsFollowTheDeviceState() {
        Context ctx = RuntimeEnvironment.getApplication();
        String address = "00:11:22:33:44:55";
        GBRemoteDevice device = new GBRemoteDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
        TextView stateTv = new TextView(ctx);
        Button connectBtn = new Button(ctx);
        ConnectionStateHelper helper = new ConnectionStateHelper();
        helper.setStateTv(stateTv);
        helper.setConnectBtn(connectBtn);

        // Setting the target updates the views at once from the device's current state, without
        // idling the looper.
        helper.setTargetDevice(new BleItem(device));
        assertEquals("Disconnected", stateTv.getText().toString());
        assertEquals("Connect", connectBtn.getText().toString());

        BluetoothGatt gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                .connectGatt(ctx, false, device);
        device.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connecting…", stateTv.getText().toString());
        // The button is disabled while connecting.
        assertFalse(connectBtn.isEnabled());

        // notifyConnection reports connected back through device, the callback of gatt.
        shadowOf(gatt).notifyConnection(address);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected", stateTv.getText().toString());
        assertEquals("Disconnect", connectBtn.getText().toString());
        assertTrue(connectBtn.isEnabled());

        // once the helper has left the device, its changes no longer reach the views
        helper.setTargetDevice(new BleItem(new GBRemoteDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66"))));
        // Switching the target refreshes the views from the new device, which has never connected.
        assertEquals("Disconnected", stateTv.getText().toString());
        device.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTING);
        shadowOf(Looper.getMainLooper()).idle();
        // The views still show Disconnected after the old device's DISCONNECTING change and an
        // idle.
        assertEquals("Disconnected", stateTv.getText().toString());
    }
}
