/*
 * Fans out each mesh BLE manager event to every registered listener, so several components can
 * observe one connection through a single callbacks object. Listeners are kept in a copy-on-write
 * list and called in registration order with the same arguments the dispatcher received.
 * Registering an instance that is already present has no effect. The battery-notification query
 * asks every listener but always answers false itself.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManagerCallbacks;

public class BleMeshManagerCallbacksDispatcher implements BleMeshManagerCallbacks {
    /**
     * Iteration works over a snapshot of this list, so a register call made during a dispatch
     * cannot throw ConcurrentModificationException; a listener added mid-dispatch only receives
     * later events.
     */
    CopyOnWriteArrayList<BleMeshManagerCallbacks> callbacks = new CopyOnWriteArrayList<>();

    public void register(BleMeshManagerCallbacks callback) {
        // addIfAbsent compares with equals, so registering the same listener twice still gives one
        // delivery per event.
        callbacks.addIfAbsent(callback);
    }


    @Override
    public void onDataReceived(final BluetoothDevice device, int mtu, final byte[] pdu) {
        // Listeners run one after another on the calling thread; an exception thrown by one
        // propagates out of this loop and the listeners after it do not receive the event.
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onDataReceived(device, mtu, pdu);
        }
    }

    @Override
    public void onDataSent(BluetoothDevice device, int mtu, byte[] pdu) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onDataSent(device, mtu, pdu);
        }
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onDeviceConnecting(device);
        }
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onDeviceConnected(device);
        }
    }

    @Override
    public void onDeviceDisconnecting(BluetoothDevice device) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onDeviceDisconnecting(device);
        }
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onDeviceDisconnected(device);
        }
    }

    @Override
    public void onLinkLossOccurred(@NonNull BluetoothDevice device) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onLinkLossOccurred(device);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onServicesDiscovered(device, optionalServicesFound);
        }
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onDeviceReady(device);
        }
    }

    @Override
    public boolean shouldEnableBatteryLevelNotifications(BluetoothDevice device) {
        // Each listener's boolean answer is discarded, so whatever they return, the caller always
        // gets false from this method.
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.shouldEnableBatteryLevelNotifications(device);
        }
        return false;
    }

    @Override
    public void onBatteryValueReceived(BluetoothDevice device, int value) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onBatteryValueReceived(device, value);
        }
    }

    @Override
    public void onBondingRequired(BluetoothDevice device) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onBondingRequired(device);
        }
    }

    @Override
    public void onBonded(BluetoothDevice device) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onBonded(device);
        }
    }

    @Override
    public void onBondingFailed(@NonNull BluetoothDevice device) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onBondingFailed(device);
        }
    }

    @Override
    public void onError(BluetoothDevice device, String message, int errorCode) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onError(device, message, errorCode);
        }
    }

    @Override
    public void onDeviceNotSupported(BluetoothDevice device) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onDeviceNotSupported(device);
        }
    }


    @Override
    public void onReadRemoteRssi(@NonNull BluetoothGatt gatt, int rssi, int status) {
        // RSSI and PHY events carry the BluetoothGatt rather than the device, and it is passed
        // through unchanged.
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onReadRemoteRssi(gatt, rssi, status);
        }
    }

    @Override
    public void onPhyUpdated(@NonNull BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        for (BleMeshManagerCallbacks callback : callbacks) {
            callback.onPhyUpdated(gatt, txPhy, rxPhy, status);
        }
    }


}
