// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config Network Transmit Status (opcode 0x8025): the node's network transmit state, packed as in
 * Config Network Transmit Set.
 */
public class ConfigNetworkTransmitStatus extends MeshMessage {

    private static final int OP_CODE = 0x8025;

    public ConfigNetworkTransmitStatus(@NonNull final byte[] parameters) {
        mParameters = parameters;
    }

    public int getNetworkTransmitCount() {
        return mParameters[0] & 0x07;
    }

    public int getNetworkTransmitIntervalSteps() {
        return (mParameters[0] & 0xFF) >> 3;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
