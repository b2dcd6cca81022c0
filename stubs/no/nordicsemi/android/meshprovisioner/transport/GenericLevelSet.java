// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;

/**
 * Generic Level Set (opcode 0x8206), sent with an application key: the target level (signed 16
 * bits, little-endian) and the transaction identifier. The element answers with Generic Level
 * Status.
 */
public class GenericLevelSet extends MeshMessage {

    private static final int OP_CODE = 0x8206;

    private final ApplicationKey mAppKey;

    public GenericLevelSet(@NonNull final ApplicationKey appKey, final int level, final int tId) {
        mAppKey = appKey;
        mParameters = new byte[]{(byte) level, (byte) (level >> 8), (byte) tId};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
