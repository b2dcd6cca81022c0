// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config Node Reset (opcode 0x8049), no parameters: the node leaves the network and answers with
 * Config Node Reset Status.
 */
public class ConfigNodeReset extends MeshMessage {

    private static final int OP_CODE = 0x8049;

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
