package no.nordicsemi.android.meshprovisioner;

import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

/**
 * Stores a node of the network in the database only, as an earlier run of the app would have.
 */
public final class NodeStore {

    private NodeStore() {
    }

    public static void store(final MeshNetwork network, final ProvisionedMeshNode node) {
        node.setMeshUuid(network.getMeshUUID());
        network.mMeshNetworkDb.provisionedMeshNodeDao().insert(node);
    }
}
