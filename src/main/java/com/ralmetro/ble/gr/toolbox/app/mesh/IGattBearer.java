/*
 * Declares a GATT bearer that connects to and disconnects from a Bluetooth device, reports whether
 * it is disconnected or usable, and publishes ConnState changes through an Event.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh;

import android.bluetooth.BluetoothDevice;

import com.ralmetro.ble.libcomx.event.Event;

public interface IGattBearer {
    int EVT_STATE_CHANGED = 627;

    enum ConnState {
        CONN_STATE_CONNECTING,
        CONN_STATE_CONNECTED,
        CONN_STATE_READY,
        CONN_STATE_DISCONNECTING,
        CONN_STATE_CLOSED,
    }

    void connect(BluetoothDevice device);

    void disconnect();

    boolean isDisconnected();

    boolean isGattBearerValid();

    Event<ConnState> evtStateChanged();
}
