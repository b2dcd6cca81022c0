package com.ralmetro.ble.libble.center;

import com.ralmetro.ble.libble.v2.gb.GBRemoteDevice;

/**
 * A device known to the app, with the GATT side through which it is reached.
 */
public class BleItem {
    private final GBRemoteDevice gatt;

    public BleItem(GBRemoteDevice gatt) {
        this.gatt = gatt;
    }

    public GBRemoteDevice getGatt() {
        return gatt;
    }
}
