// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Config Model Publication Set (opcode 0x03): the element and publish addresses (16 bits each,
 * little-endian), the application key index (bits 0-11) with the credential flag (bit 12), the
 * publish TTL, the publish period (steps in bits 0-5, resolution in bits 6-7), the retransmit
 * count (bits 0-2) and interval steps (bits 3-7), then the model identifier: 2 bytes for a SIG
 * model, 4 for a vendor model (company identifier, then model identifier). The node answers with
 * Config Model Publication Status.
 */
public class ConfigModelPublicationSet extends MeshMessage {

    private static final int OP_CODE = 0x03;

    public ConfigModelPublicationSet(final int elementAddress,
                                     final int publishAddress,
                                     final int appKeyIndex,
                                     final boolean credentialFlag,
                                     final int publishTtl,
                                     final int publicationSteps,
                                     final int publicationResolution,
                                     final int retransmitCount,
                                     final int retransmitIntervalSteps,
                                     final int modelId) {
        final boolean vendorModel = modelId > 0xFFFF;
        final ByteBuffer buffer = ByteBuffer.allocate(vendorModel ? 13 : 11).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) elementAddress);
        buffer.putShort((short) publishAddress);
        buffer.putShort((short) ((appKeyIndex & 0x0FFF) | (credentialFlag ? 1 << 12 : 0)));
        buffer.put((byte) publishTtl);
        buffer.put((byte) ((publicationResolution << 6) | (publicationSteps & 0x3F)));
        buffer.put((byte) ((retransmitIntervalSteps << 3) | (retransmitCount & 0x07)));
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
