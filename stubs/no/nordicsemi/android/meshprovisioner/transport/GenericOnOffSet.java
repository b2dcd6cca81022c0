// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;

/**
 * Generic OnOff Set (opcode 0x8202), sent with an application key: the target state (0 off, 1 on)
 * and the transaction identifier. The element answers with Generic OnOff Status.
 */
public class GenericOnOffSet extends MeshMessage {

    private static final int OP_CODE = 0x8202;

    private final ApplicationKey mAppKey;

    public GenericOnOffSet(@NonNull final ApplicationKey appKey, final boolean state, final int tId) {
        mAppKey = appKey;
        mParameters = new byte[]{(byte) (state ? 1 : 0), (byte) tId};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
