package no.nordicsemi.android.meshprovisioner;

import java.security.SecureRandom;

/**
 * Stores another network key in the network, as the network key settings would.
 */
public final class NetworkKeyStore {

    private NetworkKeyStore() {
    }

    public static void store(final MeshNetwork network, final int keyIndex, final String name) {
        final byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        final NetworkKey networkKey = new NetworkKey(keyIndex, key);
        networkKey.setMeshUuid(network.getMeshUUID());
        networkKey.setName(name);
        network.mMeshNetworkDb.networkKeyDao().insert(networkKey);
        network.mNetKeys.add(networkKey);
    }
}
