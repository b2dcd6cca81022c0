// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config Model Subscription Status (opcode 0x801F): the status code, then the fields of Config
 * Model Subscription Add.
 */
public class ConfigModelSubscriptionStatus extends ConfigStatusMessage {

    private static final int OP_CODE = 0x801F;

    private final int mElementAddress;
    private final int mSubscriptionAddress;
    private final int mModelIdentifier;

    public ConfigModelSubscriptionStatus(@NonNull final byte[] parameters) {
        super(parameters);
        mElementAddress = (parameters[1] & 0xFF) | (parameters[2] & 0xFF) << 8;
        mSubscriptionAddress = (parameters[3] & 0xFF) | (parameters[4] & 0xFF) << 8;
        mModelIdentifier = modelIdentifier(parameters, 5);
    }

    public int getElementAddress() {
        return mElementAddress;
    }

    public int getSubscriptionAddress() {
        return mSubscriptionAddress;
    }

    public int getModelIdentifier() {
        return mModelIdentifier;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
