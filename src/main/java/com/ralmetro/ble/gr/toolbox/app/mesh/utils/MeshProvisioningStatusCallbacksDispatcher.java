/*
 * Registers as one provisioning-status listener and forwards each of its three events to every
 * registered callback in registration order. Because the inherited list is copy-on-write, a
 * callback may register or unregister during dispatch without disturbing the loop in progress.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

import no.nordicsemi.android.meshprovisioner.MeshProvisioningStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.provisionerstates.ProvisioningState;
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class MeshProvisioningStatusCallbacksDispatcher
        extends AbstractDispatcher<MeshProvisioningStatusCallbacks>
        implements MeshProvisioningStatusCallbacks {

    @Override
    public void onProvisioningStateChanged(UnprovisionedMeshNode meshNode, ProvisioningState.States state, byte[] data) {
        // Arguments pass on unchanged, so every callback receives the same node and data array.
        for(MeshProvisioningStatusCallbacks cb: callbacks) {
            cb.onProvisioningStateChanged(meshNode, state, data);
        }
    }

    @Override
    public void onProvisioningFailed(UnprovisionedMeshNode meshNode, ProvisioningState.States state, byte[] data) {
        for(MeshProvisioningStatusCallbacks cb: callbacks) {
            cb.onProvisioningFailed(meshNode, state, data);
        }
    }

    @Override
    public void onProvisioningCompleted(ProvisionedMeshNode meshNode, ProvisioningState.States state, byte[] data) {
        for(MeshProvisioningStatusCallbacks cb: callbacks) {
            cb.onProvisioningCompleted(meshNode, state, data);
        }
    }
}
