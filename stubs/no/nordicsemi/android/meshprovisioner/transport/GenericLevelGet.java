// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;

/**
 * Generic Level Get (opcode 0x8205, no parameters), sent with an application key; the element
 * answers with Generic Level Status.
 */
public class GenericLevelGet extends MeshMessage {

    private static final int OP_CODE = 0x8205;

    private final ApplicationKey mAppKey;

    public GenericLevelGet(@NonNull final ApplicationKey appKey) {
        mAppKey = appKey;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
