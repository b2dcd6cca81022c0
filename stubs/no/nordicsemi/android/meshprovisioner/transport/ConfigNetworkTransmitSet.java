// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config Network Transmit Set (opcode 0x8024): one byte, the transmit count in bits 0-2 and the
 * interval steps in bits 3-7. The node answers with Config Network Transmit Status.
 */
public class ConfigNetworkTransmitSet extends MeshMessage {

    private static final int OP_CODE = 0x8024;

    public ConfigNetworkTransmitSet(final int transmitCount, final int intervalSteps) {
        mParameters = new byte[]{(byte) ((intervalSteps << 3) | (transmitCount & 0x07))};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
