// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Config Composition Data Get (opcode 0x8008) for page 0; the node answers with Config
 * Composition Data Status.
 */
public class ConfigCompositionDataGet extends MeshMessage {

    private static final int OP_CODE = 0x8008;

    public ConfigCompositionDataGet() {
        mParameters = new byte[]{0x00};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
