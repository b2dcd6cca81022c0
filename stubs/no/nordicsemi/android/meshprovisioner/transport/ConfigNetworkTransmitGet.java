// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config Network Transmit Get (opcode 0x8023), no parameters; the node answers with Config Network
 * Transmit Status.
 */
public class ConfigNetworkTransmitGet extends MeshMessage {

    private static final int OP_CODE = 0x8023;

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
