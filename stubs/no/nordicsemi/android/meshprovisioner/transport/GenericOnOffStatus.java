// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Generic OnOff Status (opcode 0x8204): the present state (0 off, 1 on) and, while a transition
 * runs, the target state and the remaining time.
 */
public class GenericOnOffStatus extends MeshMessage {

    private static final int OP_CODE = 0x8204;

    public GenericOnOffStatus(@NonNull final byte[] parameters) {
        mParameters = parameters;
    }

    public boolean getPresentState() {
        return mParameters[0] == 1;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
