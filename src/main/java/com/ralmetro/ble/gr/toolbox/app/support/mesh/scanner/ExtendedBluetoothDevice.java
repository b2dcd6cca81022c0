package com.ralmetro.ble.gr.toolbox.app.support.mesh.scanner;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * A device found by the scanner, with the scan result it was last seen in.
 */
public class ExtendedBluetoothDevice {
    public final BluetoothDevice device;
    public final ScanResult scanResult;

    public ExtendedBluetoothDevice(ScanResult scanResult) {
        this.device = scanResult.getDevice();
        this.scanResult = scanResult;
    }
}
