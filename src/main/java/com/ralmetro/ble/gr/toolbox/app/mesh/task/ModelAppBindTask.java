/*
 * Binds an application key to one model on one element of the target node. It sends
 * ConfigModelAppBind and finishes on a ConfigModelAppStatus, succeeding or failing by that status.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelAppBind;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelAppStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class ModelAppBindTask extends AbstractConfigurationTask {
    private ApplicationKey appKey;

    public void setAppKey(ApplicationKey key){
        appKey = key;
    }

    @Override
    protected boolean onCheckConfiguration() {
        // The checks run in order: key, then element, then model. Only the first missing item is
        // reported.
        if(appKey == null){
            finishedWithError("AppKey is null.");
            return false;
        }
        if(target.getElement()==null){
            finishedWithError("Element is not specified.");
            return false;
        }
        if(target.getModel()==null){
            finishedWithError("Model is not specified.");
            return false;
        }
        return true;
    }

    @Override
    protected MeshMessage onCreateMessage() {
        // The message carries the element address, the model id and the key index, not the key
        // itself. All three were checked before this point.
        return new ConfigModelAppBind(target.getElement().getElementAddress(),
                target.getModel().getModelId(),
                appKey.getKeyIndex());
    }

    @Override
    protected void onRcvMeshMessage(int src, MeshMessage meshMessage) {
        // Other replies are ignored. A status that is not successful ends the task with its status
        // code name.
        if (meshMessage instanceof ConfigModelAppStatus) {
            if(((ConfigModelAppStatus) meshMessage).isSuccessful())
                finishedWithDone();
            else
                finishedWithError(((ConfigModelAppStatus) meshMessage).getStatusCodeName());
        }
    }
}
