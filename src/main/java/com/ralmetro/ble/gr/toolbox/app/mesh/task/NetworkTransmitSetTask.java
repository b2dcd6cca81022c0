/*
 * Sets the network transmit count and interval steps of the target node with
 * ConfigNetworkTransmitSet. It finishes on the node's ConfigNetworkTransmitStatus. Both values are
 * given to the constructor.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import no.nordicsemi.android.meshprovisioner.transport.ConfigNetworkTransmitSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigNetworkTransmitStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class NetworkTransmitSetTask extends AbstractConfigurationTask {
    public int networkTransmitCount;
    public int networkTransmitIntervalSteps;

    public NetworkTransmitSetTask(int cnt, int steps){
        networkTransmitCount = cnt;
        networkTransmitIntervalSteps = steps;
    }

    @Override
    protected boolean onCheckConfiguration() {
        // The count may be at most 7 and the steps at most 31. Larger values end the task with an
        // error before anything is sent.
        if(networkTransmitCount > 0x7) {
            finishedWithError("networkTransmitCount should not be grater than 7.");
            return false;
        }
        if(networkTransmitIntervalSteps > 0x1F) {
            finishedWithError("networkTransmitIntervalSteps should not be grater than 31.");
            return false;
        }
        return true;
    }

    @Override
    protected MeshMessage onCreateMessage() {
        // Both values are passed to the message unchanged.
        return new ConfigNetworkTransmitSet(networkTransmitCount, networkTransmitIntervalSteps);
    }

    @Override
    protected void onRcvMeshMessage(int src, MeshMessage meshMessage) {
        // Any network transmit status finishes the task; the values it reports are not compared
        // with those sent.
        if (meshMessage instanceof ConfigNetworkTransmitStatus) {
            finishedWithDone();
        }
    }
}
