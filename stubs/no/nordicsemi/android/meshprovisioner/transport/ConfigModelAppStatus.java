// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config Model App Status (opcode 0x803E): the status code, then the fields of Config Model App
 * Bind.
 */
public class ConfigModelAppStatus extends ConfigStatusMessage {

    private static final int OP_CODE = 0x803E;

    public ConfigModelAppStatus(@NonNull final byte[] parameters) {
        super(parameters);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
