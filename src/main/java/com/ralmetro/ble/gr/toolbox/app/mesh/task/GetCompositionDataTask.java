/*
 * Asks the target node for its composition data and finishes when a ConfigCompositionDataStatus
 * arrives. It is the only task here with a setter for retries, which allows repeated requests.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import com.ralmetro.ble.gr.toolbox.app.mesh.task.param.RetrySetting;

import no.nordicsemi.android.meshprovisioner.transport.ConfigCompositionDataGet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigCompositionDataStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class GetCompositionDataTask extends AbstractConfigurationTask {
    /**
     * Creates the RetrySetting on first use and updates it in place on later calls. It returns
     * this so calls can be chained.
     */
    public GetCompositionDataTask setRetry(int maxCnt, int millis){
        if(retrySetting==null)
            retrySetting = new RetrySetting(maxCnt, millis);
        else{
            retrySetting.setMaxCount(maxCnt);
            retrySetting.setIntervalMillis(millis);
        }
        return this;
    }

    @Override
    protected boolean onCheckConfiguration() {
        // The node is required because the default destination address is taken from it.
        if(target.getNode()==null){
            finishedWithError("No Target Node");
            return false;
        }
        return true;
    }

    @Override
    protected MeshMessage onCreateMessage() {
        return new ConfigCompositionDataGet();
    }

    @Override
    protected void onRcvMeshMessage(int src, MeshMessage meshMessage) {
        if (meshMessage instanceof ConfigCompositionDataStatus) {
            // Any composition data status finishes the task; its contents are not inspected here.
            finishedWithDone();
        }
    }
}
