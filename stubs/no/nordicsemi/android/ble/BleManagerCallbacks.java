// Replacement for the BleManagerCallbacks of no.nordicsemi.android:ble 2.2.0-alpha04, which lacks onReadRemoteRssi and onPhyUpdated.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import androidx.annotation.NonNull;

/**
 * The events of a BleManager's connection, as the served interface has them, plus the RSSI and
 * PHY reads the app's callbacks receive. The served BleManager calls only the former.
 */
public interface BleManagerCallbacks {

    void onDeviceConnecting(@NonNull final BluetoothDevice device);

    void onDeviceConnected(@NonNull final BluetoothDevice device);

    void onDeviceDisconnecting(@NonNull final BluetoothDevice device);

    void onDeviceDisconnected(@NonNull final BluetoothDevice device);

    void onLinkLossOccurred(@NonNull final BluetoothDevice device);

    void onServicesDiscovered(@NonNull final BluetoothDevice device, final boolean optionalServicesFound);

    void onDeviceReady(@NonNull final BluetoothDevice device);

    default boolean shouldEnableBatteryLevelNotifications(@NonNull final BluetoothDevice device) {
        return false;
    }

    default void onBatteryValueReceived(@NonNull final BluetoothDevice device, final int value) {
    }

    void onBondingRequired(@NonNull final BluetoothDevice device);

    void onBonded(@NonNull final BluetoothDevice device);

    void onBondingFailed(@NonNull final BluetoothDevice device);

    void onError(@NonNull final BluetoothDevice device, @NonNull final String message, final int errorCode);

    void onDeviceNotSupported(@NonNull final BluetoothDevice device);

    void onReadRemoteRssi(@NonNull final BluetoothGatt gatt, final int rssi, final int status);

    void onPhyUpdated(@NonNull final BluetoothGatt gatt, final int txPhy, final int rxPhy, final int status);
}
