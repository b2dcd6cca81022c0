// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Config Model Subscription Add (opcode 0x801B): the element address and the subscription address
 * (16 bits each, little-endian), then the model identifier: 2 bytes for a SIG model, 4 for a
 * vendor model (company identifier, then model identifier). The node answers with Config Model
 * Subscription Status.
 */
public class ConfigModelSubscriptionAdd extends MeshMessage {

    private static final int OP_CODE = 0x801B;

    public ConfigModelSubscriptionAdd(final int elementAddress, final int subscriptionAddress, final int modelId) {
        final boolean vendorModel = modelId > 0xFFFF;
        final ByteBuffer buffer = ByteBuffer.allocate(vendorModel ? 8 : 6).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) elementAddress);
        buffer.putShort((short) subscriptionAddress);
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
