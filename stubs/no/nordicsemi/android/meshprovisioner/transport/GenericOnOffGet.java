// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;

/**
 * Generic OnOff Get (opcode 0x8201, no parameters), sent with an application key; the element
 * answers with Generic OnOff Status.
 */
public class GenericOnOffGet extends MeshMessage {

    private static final int OP_CODE = 0x8201;

    private final ApplicationKey mAppKey;

    public GenericOnOffGet(@NonNull final ApplicationKey appKey) {
        mAppKey = appKey;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
