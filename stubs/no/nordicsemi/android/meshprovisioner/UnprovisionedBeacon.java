// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * The Unprovisioned Device beacon (type 0x00): the device UUID (16 bytes), the OOB information
 * (2 bytes) and an optional URI hash (4 bytes).
 */
public class UnprovisionedBeacon extends MeshBeacon {

    static final int BEACON_TYPE = 0x00;

    private final UUID mUuid;

    UnprovisionedBeacon(@NonNull final byte[] beaconData) {
        final ByteBuffer buffer = ByteBuffer.wrap(beaconData, 1, 16);
        mUuid = new UUID(buffer.getLong(), buffer.getLong());
    }

    public UUID getUuid() {
        return mUuid;
    }
}
