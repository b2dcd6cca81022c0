// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config NetKey Get (opcode 0x8042), no parameters; the node answers with Config NetKey List.
 */
public class ConfigNetKeyGet extends MeshMessage {

    private static final int OP_CODE = 0x8042;

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
