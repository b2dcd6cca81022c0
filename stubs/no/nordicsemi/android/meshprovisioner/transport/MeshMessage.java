// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * An access-layer message sent to or received from a node: its opcode and the parameters that
 * follow it.
 */
public abstract class MeshMessage {

    protected byte[] mParameters = new byte[0];

    /**
     * The opcode, of one, two or three bytes.
     */
    public abstract int getOpCode();

    public byte[] getParameters() {
        return mParameters;
    }

    /**
     * The message as it travels: its opcode and parameters.
     */
    public MeshMessage getMessage() {
        return this;
    }
}
