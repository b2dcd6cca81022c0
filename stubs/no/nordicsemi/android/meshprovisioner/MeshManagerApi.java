// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

/**
 * The app's entry to the mesh network. It keeps the network in a Room database and works on it
 * from the calling thread.
 * <p>
 * The identities a proxy node advertises are derived in a plain form of this replacement's own,
 * without the mesh security functions: a network ID is the first 8 bytes of the SHA-256 of the
 * network key, a node identity hash the first 8 bytes of the SHA-256 of the network key, the
 * 8-byte random and the node's unicast address.
 */
public class MeshManagerApi {

    private static final String DATABASE_NAME = "mesh_network_database";

    /**
     * Identification types that lead a proxy node's Mesh Proxy Service data.
     */
    private static final int NETWORK_ID_TYPE = 0x00;
    private static final int NODE_IDENTITY_TYPE = 0x01;

    private final MeshNetworkDb mMeshNetworkDb;
    private MeshNetwork mMeshNetwork;
    private MeshStatusCallbacks mMeshStatusCallbacks;
    private MeshProvisioningStatusCallbacks mProvisioningStatusCallbacks;

    /**
     * Opens the database and loads the last selected network; on the first start it creates and
     * stores one first.
     */
    public MeshManagerApi(final Context context) {
        mMeshNetworkDb = Room.databaseBuilder(context.getApplicationContext(), MeshNetworkDb.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
        mMeshNetwork = loadMeshNetwork();
        if (mMeshNetwork == null) {
            mMeshNetworkDb.runInTransaction(this::createMeshNetwork);
            mMeshNetwork = loadMeshNetwork();
        }
    }

    public MeshNetwork getMeshNetwork() {
        return mMeshNetwork;
    }

    public void setMeshStatusCallbacks(final MeshStatusCallbacks callbacks) {
        mMeshStatusCallbacks = callbacks;
    }

    public void setProvisioningStatusCallbacks(final MeshProvisioningStatusCallbacks callbacks) {
        mProvisioningStatusCallbacks = callbacks;
    }

    /**
     * Returns the network ID of the network key as upper-case hex without separators.
     */
    public String generateNetworkId(@NonNull final byte[] networkKey) {
        return MeshParserUtils.bytesToHex(Arrays.copyOf(sha256(networkKey), 8), false);
    }

    /**
     * Whether the Mesh Proxy Service data holds a network ID (type and 8 bytes).
     */
    public boolean isAdvertisingWithNetworkIdentity(final byte[] serviceData) {
        return serviceData != null && serviceData.length == 9 && serviceData[0] == NETWORK_ID_TYPE;
    }

    /**
     * Whether the Mesh Proxy Service data holds a node identity (type, 8-byte hash, 8-byte random).
     */
    public boolean isAdvertisedWithNodeIdentity(final byte[] serviceData) {
        return serviceData != null && serviceData.length == 17 && serviceData[0] == NODE_IDENTITY_TYPE;
    }

    /**
     * Whether the node identity in the Mesh Proxy Service data is the node's under one of the
     * network keys the node holds.
     */
    public boolean nodeIdentityMatches(@NonNull final ProvisionedMeshNode node, @NonNull final byte[] serviceData) {
        final byte[] hash = Arrays.copyOfRange(serviceData, 1, 9);
        final byte[] random = Arrays.copyOfRange(serviceData, 9, 17);
        for (NodeKey nodeKey : node.getAddedNetKeys()) {
            final NetworkKey networkKey = mMeshNetwork.getNetKey(nodeKey.getIndex());
            if (networkKey != null) {
                final int address = node.getUnicastAddress();
                final byte[] identity = sha256(networkKey.getKey(), random, new byte[]{(byte) (address >> 8), (byte) address});
                if (Arrays.equals(hash, Arrays.copyOf(identity, 8))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static byte[] sha256(final byte[]... parts) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private MeshNetwork loadMeshNetwork() {
        final MeshNetwork network = mMeshNetworkDb.meshNetworkDao().getMeshNetwork(true);
        if (network != null) {
            final String meshUuid = network.getMeshUUID();
            network.mNetKeys = mMeshNetworkDb.networkKeysDao().loadNetworkKeys(meshUuid);
            network.mAppKeys = mMeshNetworkDb.applicationKeysDao().loadApplicationKeys(meshUuid);
            network.mProvisioners = mMeshNetworkDb.provisionersDao().loadProvisioners(meshUuid);
            network.mNodes = mMeshNetworkDb.provisionedMeshNodesDao().loadMeshNodes(meshUuid);
            network.mGroups = mMeshNetworkDb.groupsDao().loadGroups(meshUuid);
            network.mMeshNetworkDb = mMeshNetworkDb;
        }
        return network;
    }

    /**
     * Stores a new network with one network key, one application key bound to it and this app as
     * its provisioner, at the first unicast address, allocating all unicast and group addresses
     * and all scene numbers.
     */
    private void createMeshNetwork() {
        final String meshUuid = UUID.randomUUID().toString();
        final long now = System.currentTimeMillis();
        final MeshNetwork network = new MeshNetwork(meshUuid);
        network.setMeshName("Mesh Network");
        network.setTimestamp(now);
        network.setLastSelected(true);
        mMeshNetworkDb.meshNetworkDao().insert(network);

        final NetworkKey netKey = new NetworkKey(0, generateKey());
        netKey.setMeshUuid(meshUuid);
        netKey.setName("Network Key 1");
        netKey.setTimestamp(now);
        mMeshNetworkDb.networkKeyDao().insert(netKey);

        final ApplicationKey appKey = new ApplicationKey(0, generateKey());
        appKey.setMeshUuid(meshUuid);
        appKey.setName("Application Key 1");
        appKey.setBoundNetKeyIndex(netKey.getKeyIndex());
        mMeshNetworkDb.applicationKeyDao().insert(appKey);

        final Provisioner provisioner = new Provisioner(UUID.randomUUID().toString(),
                Collections.singletonList(new Range(0x0001, 0x7FFF)),
                Collections.singletonList(new Range(0xC000, 0xFEFF)),
                Collections.singletonList(new Range(0x0001, 0xFFFF)),
                meshUuid);
        provisioner.setProvisionerName("Provisioner");
        provisioner.setProvisionerAddress(0x0001);
        provisioner.setGlobalTtl(5);
        provisioner.setLastSelected(true);
        mMeshNetworkDb.provisionerDao().insert(provisioner);
    }

    private static byte[] generateKey() {
        final byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return key;
    }
}
