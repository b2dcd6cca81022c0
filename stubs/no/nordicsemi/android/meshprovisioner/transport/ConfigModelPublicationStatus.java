// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config Model Publication Status (opcode 0x8019): the status code, then the fields of Config
 * Model Publication Set.
 */
public class ConfigModelPublicationStatus extends ConfigStatusMessage {

    private static final int OP_CODE = 0x8019;

    private final int mElementAddress;
    private final int mModelIdentifier;
    private final PublicationSettings mPublicationSettings;

    public ConfigModelPublicationStatus(@NonNull final byte[] parameters) {
        super(parameters);
        mElementAddress = (parameters[1] & 0xFF) | (parameters[2] & 0xFF) << 8;
        final int publishAddress = (parameters[3] & 0xFF) | (parameters[4] & 0xFF) << 8;
        final int appKeyIndex = (parameters[5] & 0xFF) | (parameters[6] & 0x0F) << 8;
        final boolean credentialFlag = (parameters[6] & 0x10) != 0;
        final int ttl = parameters[7] & 0xFF;
        final int period = parameters[8] & 0xFF;
        final int retransmit = parameters[9] & 0xFF;
        mModelIdentifier = modelIdentifier(parameters, 10);
        mPublicationSettings = new PublicationSettings(publishAddress, appKeyIndex, credentialFlag, ttl,
                period & 0x3F, period >> 6, retransmit & 0x07, retransmit >> 3);
    }

    public int getElementAddress() {
        return mElementAddress;
    }

    public int getModelIdentifier() {
        return mModelIdentifier;
    }

    /**
     * The publication the status reports; its address is unassigned when the model publishes
     * nothing.
     */
    public PublicationSettings getPublicationSettings() {
        return mPublicationSettings;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
