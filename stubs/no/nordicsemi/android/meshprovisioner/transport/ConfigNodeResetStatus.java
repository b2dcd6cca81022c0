// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config Node Reset Status (opcode 0x804A), no parameters: the node has left the network.
 */
public class ConfigNodeResetStatus extends MeshMessage {

    private static final int OP_CODE = 0x804A;

    public ConfigNodeResetStatus(@NonNull final byte[] parameters) {
        mParameters = parameters;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
