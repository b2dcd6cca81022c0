// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * A raw configuration set: the caller's opcode and parameters; acknowledged when a status opcode
 * is given, which the node's answer is delivered as a {@link ConfigGenericValueStatus} for, else
 * (0) unacknowledged.
 */
public class ConfigGenericValueSet extends MeshMessage {

    private final int mOpCode;
    private int mResponseStatusOpCode;

    public ConfigGenericValueSet(final int opCode) {
        mOpCode = opCode;
    }

    public ConfigGenericValueSet setParameters(final byte[] parameters) {
        mParameters = parameters;
        return this;
    }

    /**
     * The value's low bytes, little-endian.
     */
    public ConfigGenericValueSet setParameters(final int value, final int size) {
        return setParameters(ConfigGenericValueGet.littleEndian(value, size));
    }

    public ConfigGenericValueSet setResponseStatusOpCode(final int responseStatusOpCode) {
        mResponseStatusOpCode = responseStatusOpCode;
        return this;
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }

    public int getResponseStatusOpCode() {
        return mResponseStatusOpCode;
    }
}
