// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import android.content.Context;

import androidx.room.Room;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.UUID;

/**
 * The app's entry to the mesh network. It keeps the network in a Room database and works on it
 * from the calling thread.
 */
public class MeshManagerApi {

    private static final String DATABASE_NAME = "mesh_network_database";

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
