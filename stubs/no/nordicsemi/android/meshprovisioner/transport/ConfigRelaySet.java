// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config Relay Set (opcode 0x8027): the relay state (0 disabled, 1 enabled), then the relay
 * retransmit count in bits 0-2 and its interval steps in bits 3-7. The node answers with Config
 * Relay Status.
 */
public class ConfigRelaySet extends MeshMessage {

    private static final int OP_CODE = 0x8027;

    public ConfigRelaySet(final int relay, final int retransmitCount, final int retransmitIntervalSteps) {
        mParameters = new byte[]{(byte) relay, (byte) ((retransmitIntervalSteps << 3) | (retransmitCount & 0x07))};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
