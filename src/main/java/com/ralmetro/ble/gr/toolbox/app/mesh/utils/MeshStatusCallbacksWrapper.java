/*
 * Fans out every MeshStatusCallbacks event to a list of registered listeners, calling each one in
 * registration order with the same arguments. The list is a CopyOnWriteArrayList, so each dispatch
 * loop walks a snapshot: a listener added or removed during a dispatch only takes effect from the
 * next event. If no listener is registered, events are simply dropped.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.transport.ControlMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class MeshStatusCallbacksWrapper implements MeshStatusCallbacks {

    /**
     * Kept only so getOriginCallback can return it. Unregistering it removes it from the dispatch
     * list, but this field still returns it.
     */
    private MeshStatusCallbacks originCallback;
    /**
     * Holds each listener at most once, because register checks before adding.
     */
    private CopyOnWriteArrayList<MeshStatusCallbacks> callbackList = new CopyOnWriteArrayList<>();

    public MeshStatusCallbacksWrapper() {
        originCallback = null;
    }

    /**
     * A null callback is stored but not registered, so it never receives events.
     */
    public MeshStatusCallbacksWrapper(MeshStatusCallbacks callback) {
        originCallback = callback;
        if(originCallback != null) {
            register(callback);
        }
    }

    public MeshStatusCallbacks getOriginCallback(){
        return originCallback;
    }

    /**
     * The lock makes the contains-then-add pair atomic, so two threads registering the same
     * listener cannot both add it. Returning this allows chained register and unregister calls.
     */
    public MeshStatusCallbacksWrapper register(MeshStatusCallbacks callback) {
        synchronized (MeshStatusCallbacksWrapper.this) {
            if (!callbackList.contains(callback)) {
                callbackList.add(callback);
            }
            return this;
        }
    }

    /**
     * Removing a listener that is not registered leaves the list unchanged.
     */
    public MeshStatusCallbacksWrapper unregister(MeshStatusCallbacks callback) {
        synchronized (MeshStatusCallbacksWrapper.this) {
            callbackList.remove(callback);
            return this;
        }
    }

    @Override
    public void onTransactionFailed(int dst, boolean hasIncompleteTimerExpired) {
        for(MeshStatusCallbacks callback : callbackList){
            callback.onTransactionFailed(dst, hasIncompleteTimerExpired);
        }
    }

    @Override
    public void onUnknownPduReceived(int src, byte[] accessPayload) {
        for(MeshStatusCallbacks callback : callbackList) {
            callback.onUnknownPduReceived(src, accessPayload);
        }
    }

    @Override
    public void onBlockAcknowledgementProcessed(int dst, @NonNull ControlMessage message) {
        for(MeshStatusCallbacks callback : callbackList) {
            callback.onBlockAcknowledgementProcessed(dst, message);
        }
    }

    @Override
    public void onBlockAcknowledgementReceived(int src, @NonNull ControlMessage message) {
        for(MeshStatusCallbacks callback : callbackList) {
            callback.onBlockAcknowledgementReceived(src, message);
        }
    }

    @Override
    public void onMeshMessageProcessed(int dst, @NonNull MeshMessage meshMessage) {
        for(MeshStatusCallbacks callback : callbackList) {
            callback.onMeshMessageProcessed(dst, meshMessage);
        }
    }

    @Override
    public void onMeshMessageReceived(int src, MeshMessage meshMessage) {
        for(MeshStatusCallbacks callback : callbackList) {
            callback.onMeshMessageReceived(src, meshMessage);
        }
    }

    @Override
    public void onMessageDecryptionFailed(String meshLayer, String errorMessage) {
        for(MeshStatusCallbacks callback : callbackList) {
            callback.onMessageDecryptionFailed(meshLayer, errorMessage);
        }
    }
        
}
