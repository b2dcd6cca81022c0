/*
 * Adds an application key, bound to a network key, to the target node. It sends ConfigAppKeyAdd
 * and finishes on the node's ConfigAppKeyStatus. Both keys must be set through the setters before
 * the task runs, otherwise the check fails with an error.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyAdd;
import no.nordicsemi.android.meshprovisioner.transport.ConfigAppKeyStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class AppKeyAddTask extends AbstractConfigurationTask {
    private NetworkKey netKey;
    private ApplicationKey appKey;

    public void setNetKey(NetworkKey netKey) {
        this.netKey = netKey;
    }
    public void setAppKey(ApplicationKey appKey) { this.appKey = appKey; }

    @Override
    protected boolean onCheckConfiguration() {
        // The network key is checked first, so with both keys missing the error names only the
        // NetKey.
        if(netKey==null) {
            finishedWithError("NetKey is null.");
            return false;
        }
        if(appKey==null) {
            finishedWithError("AppKey is null.");
            return false;
        }
        return true;
    }

    @Override
    protected MeshMessage onCreateMessage() {
        return new ConfigAppKeyAdd(netKey, appKey);
    }

    @Override
    protected void onRcvMeshMessage(int src, MeshMessage meshMessage) {
        // Other messages from the node are ignored and leave the task waiting. A status that is
        // not successful ends the task with its status code name.
        if (meshMessage instanceof ConfigAppKeyStatus) {
            if(((ConfigAppKeyStatus) meshMessage).isSuccessful()) {
                finishedWithDone();
            }else
                finishedWithError(((ConfigAppKeyStatus) meshMessage).getStatusCodeName());
        }
    }
}
