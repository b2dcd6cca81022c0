// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * A raw configuration get: the caller's opcode and parameters, and the status opcode it waits for,
 * which the node's answer is delivered as a {@link ConfigGenericValueStatus} for.
 */
public class ConfigGenericValueGet extends MeshMessage {

    private final int mOpCode;
    private final int mResponseStatusOpCode;

    public ConfigGenericValueGet(final int opCode, final int responseStatusOpCode) {
        mOpCode = opCode;
        mResponseStatusOpCode = responseStatusOpCode;
    }

    public ConfigGenericValueGet setParameters(final byte[] parameters) {
        mParameters = parameters;
        return this;
    }

    /**
     * The value's low bytes, little-endian.
     */
    public ConfigGenericValueGet setParameters(final int value, final int size) {
        return setParameters(littleEndian(value, size));
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }

    public int getResponseStatusOpCode() {
        return mResponseStatusOpCode;
    }

    static byte[] littleEndian(final int value, final int size) {
        final byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }
}
