// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import no.nordicsemi.android.meshprovisioner.Features;

/**
 * Config Composition Data Status (opcode 0x02): the page number, then page 0 of the node's
 * composition, little-endian: company, product and version identifiers, the replay protection
 * list size (CRPL) and the supported features (bit 0 relay, 1 proxy, 2 friend, 3 low power), each
 * 16 bits; then each element: its location (16 bits), the number of SIG and of vendor models, the
 * SIG model identifiers (16 bits each) and the vendor model identifiers (company identifier, then
 * model identifier, 16 bits each).
 */
public class ConfigCompositionDataStatus extends MeshMessage {

    private static final int OP_CODE = 0x02;

    private final int mCompanyIdentifier;
    private final int mProductIdentifier;
    private final int mVersionIdentifier;
    private final int mCrpl;
    private final int mFeatures;
    private final List<List<Integer>> mElementModelIds = new ArrayList<>();

    public ConfigCompositionDataStatus(@NonNull final byte[] parameters) {
        mParameters = parameters;
        final ByteBuffer buffer = ByteBuffer.wrap(parameters, 1, parameters.length - 1).order(ByteOrder.LITTLE_ENDIAN);
        mCompanyIdentifier = buffer.getShort() & 0xFFFF;
        mProductIdentifier = buffer.getShort() & 0xFFFF;
        mVersionIdentifier = buffer.getShort() & 0xFFFF;
        mCrpl = buffer.getShort() & 0xFFFF;
        mFeatures = buffer.getShort() & 0xFFFF;
        while (buffer.remaining() >= 4) {
            buffer.getShort(); // the location, which Element does not keep
            final int numS = buffer.get() & 0xFF;
            final int numV = buffer.get() & 0xFF;
            final List<Integer> modelIds = new ArrayList<>();
            for (int i = 0; i < numS; i++) {
                modelIds.add(buffer.getShort() & 0xFFFF);
            }
            for (int i = 0; i < numV; i++) {
                final int companyIdentifier = buffer.getShort() & 0xFFFF;
                modelIds.add((companyIdentifier << 16) | (buffer.getShort() & 0xFFFF));
            }
            mElementModelIds.add(modelIds);
        }
    }

    public int getCompanyIdentifier() {
        return mCompanyIdentifier;
    }

    public int getProductIdentifier() {
        return mProductIdentifier;
    }

    public int getVersionIdentifier() {
        return mVersionIdentifier;
    }

    public int getCrpl() {
        return mCrpl;
    }

    /**
     * Page 0 tells only which features the node supports: each supported one is taken as
     * enabled, the others as not supported.
     */
    public Features getFeatures() {
        return new Features(featureState(2), featureState(3), featureState(1), featureState(0));
    }

    private int featureState(final int bit) {
        return (mFeatures >> bit & 1) == 1 ? 1 : 2;
    }

    /**
     * The elements keyed by address, the first at the node's unicast address and each next one at
     * the next address.
     */
    public Map<Integer, Element> getElements(final int unicastAddress) {
        final Map<Integer, Element> elements = new LinkedHashMap<>();
        for (int i = 0; i < mElementModelIds.size(); i++) {
            final int address = unicastAddress + i;
            final Map<Integer, MeshModel> models = new LinkedHashMap<>();
            for (int modelId : mElementModelIds.get(i)) {
                models.put(modelId, MeshModel.of(modelId));
            }
            elements.put(address, new Element(address, String.format(Locale.US, "Element: 0x%04X", address), models));
        }
        return elements;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
