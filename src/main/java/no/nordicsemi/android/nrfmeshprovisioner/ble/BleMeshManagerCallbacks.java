package no.nordicsemi.android.nrfmeshprovisioner.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * Extends the base callbacks with data transfer events. Each event carries the MTU in effect at
 * that moment.
 */
public interface BleMeshManagerCallbacks extends BleManagerCallbacks {
	/**
	 * Called when data were sent.
	 * @param device the target device.
	 * @param mtu the MTU that was agreed
	 * @param data the data that were sent to the device
	 */
	void onDataSent(final BluetoothDevice device, final int mtu, final byte[] data);

	/**
	 * Called when data were received.
	 * @param device the target device.
	 * @param mtu the MTU that was agreed
	 * @param data the data that were received from the device
	 */
	void onDataReceived(final BluetoothDevice device, final int mtu, final byte[] data);
}
