/*
 * Sets the publication of one model on the target node with ConfigModelPublicationSet. It finishes
 * on the matching ConfigModelPublicationStatus. The setters must be called before the task runs.
 * Fields whose setters are not called stay at 0, except the key, which is checked.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import com.ralmetro.ble.gr.toolbox.app.mesh.utils.MeshAddress;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelPublicationSet;
import no.nordicsemi.android.meshprovisioner.transport.ConfigModelPublicationStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class ModelPublicationSetTask extends AbstractConfigurationTask {

    /**
     * Publish settings. The int fields stay 0 unless their setter is called.
     */
    private int publishAddress;
    private ApplicationKey appKey;
    private boolean credentialFlag;
    private int publishTtl;
    private int publishPeriod;
    private int retransmitCount;
    private int retransmitIntervalSteps;

    public void setPublishAddress(int addr) {
        publishAddress = addr;
    }

    public void setAppKey(ApplicationKey appKey, boolean credentialFlag) {
        this.appKey = appKey;
        this.credentialFlag = credentialFlag;
    }

    public void setPublishTtl(int ttl) {
        publishTtl = ttl;
    }

    /**
     * One int that holds both parts of the period: bits 0 to 5 are the step count and bits 6 and 7
     * are the resolution. It is split in onCreateMessage.
     */
    public void setPublishPeriod(int period) {
        publishPeriod = period;
    }

    public void setRetransmit(int retransmitCount, int retransmitIntervalSteps) {
        this.retransmitCount = retransmitCount;
        this.retransmitIntervalSteps = retransmitIntervalSteps;
    }

    @Override
    protected boolean onCheckConfiguration() {
        // Virtual addresses are rejected before any other check.
        if(MeshAddress.isVirtualAddress(publishAddress)){
            finishedWithError("Publish Address shall not be a virtual address.");
            return false;
        }

        if(appKey == null){
            finishedWithError("Application Key is null.");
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
        // publishPeriod is split for the message. For example, 0x45 gives 5 steps (0x45 & 0x3f)
        // and resolution 1 ((0x45 >> 6) & 0x3). Bits above bit 7 are dropped.
        return new ConfigModelPublicationSet(target.getElement().getElementAddress(),
                publishAddress,
                appKey.getKeyIndex(),
                credentialFlag,
                publishTtl,
                publishPeriod&0x3f,
                (publishPeriod>>6)&0x3,
                retransmitCount,
                retransmitIntervalSteps,
                target.getModel().getModelId()
        );
    }

    @Override
    protected void onRcvMeshMessage(int src, MeshMessage meshMessage) {
        // Other replies are ignored. A status that is not successful ends the task with its status
        // code name.
        if (meshMessage instanceof ConfigModelPublicationStatus) {
            if(((ConfigModelPublicationStatus) meshMessage).isSuccessful())
                finishedWithDone();
            else
                finishedWithError(((ConfigModelPublicationStatus) meshMessage).getStatusCodeName());
        }
    }
}
