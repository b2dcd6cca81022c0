// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;

/**
 * Light HSL Get (opcode 0x826D, no parameters), sent with an application key; the element answers
 * with Light HSL Status.
 */
public class LightHslGet extends MeshMessage {

    private static final int OP_CODE = 0x826D;

    private final ApplicationKey mAppKey;

    public LightHslGet(@NonNull final ApplicationKey appKey) {
        mAppKey = appKey;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
