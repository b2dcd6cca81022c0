// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Config SIG Model Subscription Get (opcode 0x8029) or, for a vendor model, Config Vendor Model
 * Subscription Get (opcode 0x802B): the element address (16 bits, little-endian), then the model
 * identifier: 2 bytes for a SIG model, 4 for a vendor model. The node answers with the matching
 * {@link ConfigModelSubscriptionList}.
 */
public class ConfigModelSubscriptionGet extends MeshMessage {

    private final int mOpCode;

    public ConfigModelSubscriptionGet(final int elementAddress, final int modelId) {
        final boolean vendorModel = modelId > 0xFFFF;
        mOpCode = vendorModel ? 0x802B : 0x8029;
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
        return mOpCode;
    }
}
