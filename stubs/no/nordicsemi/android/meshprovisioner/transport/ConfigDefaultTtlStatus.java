// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config Default TTL Status (opcode 0x800E): one byte, the node's default TTL.
 */
public class ConfigDefaultTtlStatus extends MeshMessage {

    private static final int OP_CODE = 0x800E;

    public ConfigDefaultTtlStatus(@NonNull final byte[] parameters) {
        mParameters = parameters;
    }

    public int getTtl() {
        return mParameters[0] & 0xFF;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
