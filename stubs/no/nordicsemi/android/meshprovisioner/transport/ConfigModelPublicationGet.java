// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Config Model Publication Get (opcode 0x8018): the element address (16 bits, little-endian), then
 * the model identifier: 2 bytes for a SIG model, 4 for a vendor model (company identifier, then
 * model identifier). The node answers with Config Model Publication Status.
 */
public class ConfigModelPublicationGet extends MeshMessage {

    private static final int OP_CODE = 0x8018;

    public ConfigModelPublicationGet(final int elementAddress, final int modelId) {
        final boolean vendorModel = modelId > 0xFFFF;
        final ByteBuffer buffer = ByteBuffer.allocate(vendorModel ? 6 : 4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) elementAddress);
        if (vendorModel) {
            buffer.putShort((short) (modelId >> 16));
        }
        buffer.putShort((short) modelId);
        mParameters = buffer.array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
