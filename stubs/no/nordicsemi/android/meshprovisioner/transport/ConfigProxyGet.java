// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config GATT Proxy Get (opcode 0x8012), no parameters; the node answers with Config GATT Proxy
 * Status.
 */
public class ConfigProxyGet extends MeshMessage {

    private static final int OP_CODE = 0x8012;

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
