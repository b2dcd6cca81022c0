// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config NetKey Status (opcode 0x8044): the status code, then the network key index (16 bits,
 * little-endian).
 */
public class ConfigNetKeyStatus extends ConfigStatusMessage {

    private static final int OP_CODE = 0x8044;

    public ConfigNetKeyStatus(@NonNull final byte[] parameters) {
        super(parameters);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
