/*
 * Holds process-wide static references to the mesh manager API, its status and provisioning
 * callback objects, a GATT bearer and the application context, which other code reads through
 * static getters. Every getter returns null until setup has run with a non-null context. Each
 * later call with a different non-null context replaces every reference and registers fresh
 * callback objects on the given API.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralmetro.ble.gr.toolbox.app.mesh.utils.MeshProvisioningStatusCallbacksDispatcher;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.MeshStatusCallbacksWrapper;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;

public class SingletonMgr {
    private static MeshManagerApi meshManagerApi = null;
    private static MeshStatusCallbacksWrapper meshStatusCallbacksWrapper = null;
    private static MeshProvisioningStatusCallbacksDispatcher provisioningStatusCallback = null;
    private static IGattBearer gattBear = null;
    @SuppressLint("StaticFieldLeak")
    private static Context appCtx = null;

    public static void setup(Context applicationContex, MeshManagerApi meshManagerApi, IGattBearer gattBear) {
        // The first check runs outside the lock, so repeated calls with the same context skip
        // synchronization. The inner check repeats it under the lock, so two threads passing the
        // same new context install only once. A null context is ignored and leaves earlier
        // references untouched.
        if (appCtx != applicationContex && applicationContex != null) {
            synchronized (SingletonMgr.class) {
                if (appCtx != applicationContex) {
                    appCtx = applicationContex;
                    // A new wrapper and dispatcher are created on each setup and registered on the
                    // given API, which must be non-null because it is dereferenced here. Callers
                    // holding the old objects should fetch them again through the getters.
                    meshStatusCallbacksWrapper = new MeshStatusCallbacksWrapper();
                    provisioningStatusCallback = new MeshProvisioningStatusCallbacksDispatcher();
                    SingletonMgr.meshManagerApi = meshManagerApi;
                    meshManagerApi.setMeshStatusCallbacks(meshStatusCallbacksWrapper);
                    meshManagerApi.setProvisioningStatusCallbacks(provisioningStatusCallback);
                    SingletonMgr.gattBear = gattBear;
                }
            }
        }
    }

    public static MeshManagerApi getMeshManagerApi() {
        return meshManagerApi;
    }

    public static Context getAppCtx() {
        return appCtx;
    }
    public static MeshStatusCallbacksWrapper getMeshStatusCallbacksWrapper() {
        return meshStatusCallbacksWrapper;
    }
    public static MeshProvisioningStatusCallbacksDispatcher getProvisioningStatusCallback() {
        return provisioningStatusCallback;
    }

    public static IGattBearer getGattBear() {
        return gattBear;
    }
}
