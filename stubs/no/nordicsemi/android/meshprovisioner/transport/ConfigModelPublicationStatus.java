// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config Model Publication Status (opcode 0x8019): the status code, then the fields of Config
 * Model Publication Set.
 */
public class ConfigModelPublicationStatus extends ConfigStatusMessage {

    private static final int OP_CODE = 0x8019;

    public ConfigModelPublicationStatus(@NonNull final byte[] parameters) {
        super(parameters);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
