// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config Relay Get (opcode 0x8026), no parameters; the node answers with Config Relay Status.
 */
public class ConfigRelayGet extends MeshMessage {

    private static final int OP_CODE = 0x8026;

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
