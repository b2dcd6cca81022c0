// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config Relay Status (opcode 0x8028): the relay state (0 disabled, 1 enabled, 2 not supported),
 * then the retransmit count and interval steps packed as in Config Relay Set.
 */
public class ConfigRelayStatus extends MeshMessage {

    private static final int OP_CODE = 0x8028;

    public ConfigRelayStatus(@NonNull final byte[] parameters) {
        mParameters = parameters;
    }

    public int getRelay() {
        return mParameters[0] & 0xFF;
    }

    public int getRelayRetransmitCount() {
        return mParameters[1] & 0x07;
    }

    public int getRelayRetransmitIntervalSteps() {
        return (mParameters[1] & 0xFF) >> 3;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
