// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Generic Level Status (opcode 0x8208): the present level (signed 16 bits, little-endian) and,
 * while a transition runs, the target level and the remaining time.
 */
public class GenericLevelStatus extends MeshMessage {

    private static final int OP_CODE = 0x8208;

    public GenericLevelStatus(@NonNull final byte[] parameters) {
        mParameters = parameters;
    }

    public int getPresentLevel() {
        return (short) ((mParameters[0] & 0xFF) | (mParameters[1] & 0xFF) << 8);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
