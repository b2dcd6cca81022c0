// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config Default TTL Set (opcode 0x800D): one byte, the default TTL (0x00 or 0x02 to 0x7F). The node
 * answers with Config Default TTL Status.
 */
public class ConfigDefaultTtlSet extends MeshMessage {

    private static final int OP_CODE = 0x800D;

    public ConfigDefaultTtlSet(final int ttl) {
        mParameters = new byte[]{(byte) ttl};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
