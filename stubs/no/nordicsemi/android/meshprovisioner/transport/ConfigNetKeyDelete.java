// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.NetworkKey;

/**
 * Config NetKey Delete (opcode 0x8041): the network key index (16 bits, little-endian). The node
 * answers with Config NetKey Status.
 */
public class ConfigNetKeyDelete extends MeshMessage {

    private static final int OP_CODE = 0x8041;

    public ConfigNetKeyDelete(@NonNull final NetworkKey networkKey) {
        mParameters = new byte[]{(byte) networkKey.getKeyIndex(), (byte) (networkKey.getKeyIndex() >> 8)};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
