// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config GATT Proxy Set (opcode 0x8013): one byte, the GATT proxy state (0 disabled, 1 enabled).
 * The node answers with Config GATT Proxy Status.
 */
public class ConfigProxySet extends MeshMessage {

    private static final int OP_CODE = 0x8013;

    public ConfigProxySet(final int state) {
        mParameters = new byte[]{(byte) state};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
