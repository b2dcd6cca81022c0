/*
 * Turns the GATT proxy feature of the target node on or off with ConfigProxySet. It finishes on
 * the node's ConfigProxyStatus.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import no.nordicsemi.android.meshprovisioner.transport.ConfigProxySet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigProxyStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class GattProxySetTask extends AbstractConfigurationTask {
    public boolean enable;
    public GattProxySetTask(boolean en){
        enable = en;
    }

    @Override
    protected boolean onCheckConfiguration() {
        return true;
    }

    @Override
    protected MeshMessage onCreateMessage() {
        // The boolean flag is sent as 1 for enabled and 0 for disabled.
        return new ConfigProxySet(enable?1:0);
    }

    @Override
    protected void onRcvMeshMessage(int src, MeshMessage meshMessage) {
        // Any proxy status finishes the task successfully; its contents are not checked.
        if (meshMessage instanceof ConfigProxyStatus) {
            finishedWithDone();
        }
    }
}
