package com.ralmetro.ble.libble.v2.gb;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import com.ralmetro.ble.libble.v2.gb.pojo.GBError;
import com.ralmetro.ble.libcomx.event.Event;

/**
 * A remote device as seen through the BluetoothGatt connected with this object as its callback.
 * State: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting (BluetoothProfile's STATE_*);
 * every change is posted to evtStateChanged() with this device as the sender. A change that comes
 * with a GATT status other than success, such as a link loss, posts an error first.
 */
public class GBRemoteDevice extends BluetoothGattCallback {
    private final BluetoothDevice device;
    private volatile int state = 0;

    private final Event<Integer> stateChangedEvent = new Event<>(this, 106);
    private final Event<GBError> errorEvent = new Event<>(this, 107);

    public GBRemoteDevice(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        state = newState;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            errorEvent.postEvent(new GBError("GATT status " + status + " on the change to state " + newState));
        }
        stateChangedEvent.postEvent(newState);
    }

    public String getAddress() {
        return device.getAddress();
    }

    public int getState() {
        return state;
    }

    public boolean isConnected() {
        return state == 2;
    }

    public boolean isDisconnected() {
        return state == 0;
    }

    public Event<Integer> evtStateChanged() {
        return stateChangedEvent;
    }

    public Event<GBError> evtError() {
        return errorEvent;
    }
}
