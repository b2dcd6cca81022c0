/*
 * Adds a group subscription address to one model on the target node. It sends
 * ConfigModelSubscriptionAdd and finishes on a ConfigModelSubscriptionStatus. The address is
 * checked before the element and the model.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import com.ralmetro.ble.gr.toolbox.app.mesh.utils.MeshAddress;

import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionAdd;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelSubscriptionStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class ModelSubscriptionAddTask extends AbstractConfigurationTask {
    private int subscriptionAddr;

    public void setSubscriptionAddr(int addr){
        subscriptionAddr = addr;
    }

    @Override
    protected boolean onCheckConfiguration() {
        // Only addresses that pass all four tests are accepted. Unassigned, unicast, 0xFFFF and
        // virtual addresses fail with one combined message.
        if (MeshAddress.isUnassignedAddress(subscriptionAddr)
                || MeshAddress.isUnicastAddress(subscriptionAddr)
                || subscriptionAddr == 0xFFFF
                || MeshAddress.isVirtualAddress(subscriptionAddr)) {
            finishedWithError("The value of the Address field shall not be an unassigned address, unicast address, all-nodes address or virtual address.");
            return false;
        }

        if(target.getElement() == null) {
            finishedWithError("Element is not specified.");
            return false;
        }
        if(target.getModel() == null) {
            finishedWithError("Model is not specified.");
            return false;
        }

        return true;
    }

    @Override
    protected MeshMessage onCreateMessage() {
        // The message uses the element address and model id of the target, together with the
        // checked subscription address.
        return new ConfigModelSubscriptionAdd(target.getElement().getElementAddress(),
                subscriptionAddr,
                target.getModel().getModelId());
    }

    @Override
    protected void onRcvMeshMessage(int src, MeshMessage meshMessage) {
        // Other replies are ignored. A status that is not successful ends the task with its status
        // code name.
        if (meshMessage instanceof ConfigModelSubscriptionStatus) {
            if(((ConfigModelSubscriptionStatus) meshMessage).isSuccessful())
                finishedWithDone();
            else
                finishedWithError(((ConfigModelSubscriptionStatus) meshMessage).getStatusCodeName());
        }
    }
}
