// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config AppKey Get (opcode 0x8001): the network key index (16 bits, little-endian). The node answers
 * with Config AppKey List.
 */
public class ConfigAppKeyGet extends MeshMessage {

    private static final int OP_CODE = 0x8001;

    public ConfigAppKeyGet(final int netKeyIndex) {
        mParameters = new byte[]{(byte) netKeyIndex, (byte) (netKeyIndex >> 8)};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
