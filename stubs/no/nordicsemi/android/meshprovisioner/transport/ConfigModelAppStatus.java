// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config Model App Status (opcode 0x803E): the status code, then the fields of Config Model App
 * Bind.
 */
public class ConfigModelAppStatus extends ConfigStatusMessage {

    private static final int OP_CODE = 0x803E;

    private final int mElementAddress;
    private final int mAppKeyIndex;
    private final int mModelIdentifier;

    public ConfigModelAppStatus(@NonNull final byte[] parameters) {
        super(parameters);
        mElementAddress = (parameters[1] & 0xFF) | (parameters[2] & 0xFF) << 8;
        mAppKeyIndex = (parameters[3] & 0xFF) | (parameters[4] & 0xFF) << 8;
        mModelIdentifier = modelIdentifier(parameters, 5);
    }

    public int getElementAddress() {
        return mElementAddress;
    }

    public int getAppKeyIndex() {
        return mAppKeyIndex;
    }

    public int getModelIdentifier() {
        return mModelIdentifier;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
