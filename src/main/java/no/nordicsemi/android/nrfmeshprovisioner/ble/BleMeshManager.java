package no.nordicsemi.android.nrfmeshprovisioner.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;

import javax.inject.Inject;

import no.nordicsemi.android.ble.BleManager;

/**
 * The GATT connection to a mesh node: to an unprovisioned device through the Mesh Provisioning
 * Service, to a provisioned node through the Mesh Proxy Service.
 */
public class BleMeshManager extends BleManager<BleMeshManagerCallbacks> {

    /**
     * Mesh Provisioning Service
     */
    public static final UUID MESH_PROVISIONING_UUID = UUID.fromString("00001827-0000-1000-8000-00805F9B34FB");

    /**
     * Mesh Proxy Service
     */
    public static final UUID MESH_PROXY_UUID = UUID.fromString("00001828-0000-1000-8000-00805F9B34FB");

    private static final UUID MESH_PROVISIONING_DATA_IN = UUID.fromString("00002ADB-0000-1000-8000-00805F9B34FB");
    private static final UUID MESH_PROVISIONING_DATA_OUT = UUID.fromString("00002ADC-0000-1000-8000-00805F9B34FB");
    private static final UUID MESH_PROXY_DATA_IN = UUID.fromString("00002ADD-0000-1000-8000-00805F9B34FB");
    private static final UUID MESH_PROXY_DATA_OUT = UUID.fromString("00002ADE-0000-1000-8000-00805F9B34FB");

    /**
     * The largest MTU, so that each PDU goes in one write.
     */
    private static final int MAX_MTU = 517;

    private BluetoothGattCharacteristic mDataIn;
    private BluetoothGattCharacteristic mDataOut;

    @Inject
    public BleMeshManager(@NonNull final Context context) {
        super(context);
    }

    /**
     * The served BleManager makes its request handler in its first connect(), and isConnected()
     * reads it: a connect request that is never enqueued makes it, so that isConnected() answers
     * false before the first connection.
     */
    @Override
    public void setGattCallbacks(@NonNull final BleMeshManagerCallbacks callbacks) {
        super.setGattCallbacks(callbacks);
        connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:00:00:00:00:00"));
    }

    /**
     * Writes the PDU to the node's Data In characteristic.
     */
    public void sendPdu(final byte[] pdu) {
        if (mDataIn != null) {
            writeCharacteristic(mDataIn, pdu)
                    .with((device, data) -> callbacks.onDataSent(device, getMtu(), data.getValue()))
                    .enqueue();
        }
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return mGattCallback;
    }

    private final BleManagerGattCallback mGattCallback = new BleManagerGattCallback() {

        @Override
        protected boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {
            final BluetoothGattService provisioningService = gatt.getService(MESH_PROVISIONING_UUID);
            final BluetoothGattService proxyService = gatt.getService(MESH_PROXY_UUID);
            if (provisioningService != null) {
                mDataIn = provisioningService.getCharacteristic(MESH_PROVISIONING_DATA_IN);
                mDataOut = provisioningService.getCharacteristic(MESH_PROVISIONING_DATA_OUT);
            } else if (proxyService != null) {
                mDataIn = proxyService.getCharacteristic(MESH_PROXY_DATA_IN);
                mDataOut = proxyService.getCharacteristic(MESH_PROXY_DATA_OUT);
            }
            return mDataIn != null && mDataOut != null;
        }

        @Override
        protected void initialize() {
            requestMtu(MAX_MTU).enqueue();
            setNotificationCallback(mDataOut).with((device, data) -> callbacks.onDataReceived(device, getMtu(), data.getValue()));
            enableNotifications(mDataOut).enqueue();
        }

        @Override
        protected void onDeviceDisconnected() {
            mDataIn = null;
            mDataOut = null;
        }
    };
}
