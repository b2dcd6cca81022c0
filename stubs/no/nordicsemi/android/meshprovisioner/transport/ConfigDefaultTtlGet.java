// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config Default TTL Get (opcode 0x800C), no parameters; the node answers with Config Default TTL
 * Status.
 */
public class ConfigDefaultTtlGet extends MeshMessage {

    private static final int OP_CODE = 0x800C;

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
