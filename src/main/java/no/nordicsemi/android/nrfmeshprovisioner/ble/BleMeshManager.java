package no.nordicsemi.android.nrfmeshprovisioner.ble;

import android.bluetooth.BluetoothGatt;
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

    @Inject
    public BleMeshManager(@NonNull final Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return mGattCallback;
    }

    private final BleManagerGattCallback mGattCallback = new BleManagerGattCallback() {

        @Override
        protected boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {
            return gatt.getService(MESH_PROVISIONING_UUID) != null || gatt.getService(MESH_PROXY_UUID) != null;
        }

        @Override
        protected void onDeviceDisconnected() {
        }
    };
}
