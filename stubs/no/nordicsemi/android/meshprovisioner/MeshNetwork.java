// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

/**
 * A stored mesh network with its keys, provisioners, nodes and groups. MeshManagerApi fills the
 * lists when it loads the network; changes made here are written to the database at once.
 */
@Entity(tableName = "mesh_network")
public class MeshNetwork {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "mesh_uuid")
    private final String mMeshUUID;

    @ColumnInfo(name = "mesh_name")
    private String mMeshName;

    @ColumnInfo(name = "timestamp")
    private long mTimestamp;

    @ColumnInfo(name = "iv_index")
    private int mIvIndex;

    @ColumnInfo(name = "iv_update_state")
    private int mIvUpdateState;

    @ColumnInfo(name = "last_selected")
    private boolean mLastSelected;

    /**
     * Last sequence number seen per source address.
     */
    @NonNull
    @ColumnInfo(name = "sequence_numbers")
    private SparseIntArray mSequenceNumbers = new SparseIntArray();

    @Ignore
    List<NetworkKey> mNetKeys = new ArrayList<>();

    @Ignore
    List<ApplicationKey> mAppKeys = new ArrayList<>();

    @Ignore
    List<Provisioner> mProvisioners = new ArrayList<>();

    @Ignore
    List<ProvisionedMeshNode> mNodes = new ArrayList<>();

    @Ignore
    List<Group> mGroups = new ArrayList<>();

    @Ignore
    MeshNetworkDb mMeshNetworkDb;

    @Ignore
    MeshManagerCallbacks mCallbacks;

    /**
     * The address the next provisioned node gets.
     */
    @Ignore
    int mUnicastAddress;

    public MeshNetwork(@NonNull final String meshUUID) {
        mMeshUUID = meshUUID;
    }

    @NonNull
    public String getMeshUUID() {
        return mMeshUUID;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public void setMeshName(final String meshName) {
        mMeshName = meshName;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(final long timestamp) {
        mTimestamp = timestamp;
    }

    public int getIvIndex() {
        return mIvIndex;
    }

    public void setIvIndex(final int ivIndex) {
        mIvIndex = ivIndex;
    }

    public int getIvUpdateState() {
        return mIvUpdateState;
    }

    public void setIvUpdateState(final int ivUpdateState) {
        mIvUpdateState = ivUpdateState;
    }

    public boolean isLastSelected() {
        return mLastSelected;
    }

    public void setLastSelected(final boolean lastSelected) {
        mLastSelected = lastSelected;
    }

    @NonNull
    public SparseIntArray getSequenceNumbers() {
        return mSequenceNumbers;
    }

    public void setSequenceNumbers(@NonNull final SparseIntArray sequenceNumbers) {
        mSequenceNumbers = sequenceNumbers;
    }

    public List<NetworkKey> getNetKeys() {
        return mNetKeys;
    }

    public List<ApplicationKey> getAppKeys() {
        return mAppKeys;
    }

    public List<Provisioner> getProvisioners() {
        return mProvisioners;
    }

    public List<ProvisionedMeshNode> getNodes() {
        return mNodes;
    }

    public List<Group> getGroups() {
        return mGroups;
    }

    /**
     * Returns the network key with the given key index, or null.
     */
    public NetworkKey getNetKey(final int keyIndex) {
        for (NetworkKey key : mNetKeys) {
            if (key.getKeyIndex() == keyIndex) {
                return key;
            }
        }
        return null;
    }

    /**
     * Returns the application key with the given key index, or null.
     */
    public ApplicationKey getAppKey(final int keyIndex) {
        for (ApplicationKey key : mAppKeys) {
            if (key.getKeyIndex() == keyIndex) {
                return key;
            }
        }
        return null;
    }

    /**
     * Returns the node that owns the unicast address, or null.
     */
    public ProvisionedMeshNode getNode(final int unicastAddress) {
        for (ProvisionedMeshNode node : mNodes) {
            if (node.getUnicastAddress() == unicastAddress || node.getElements().containsKey(unicastAddress)) {
                return node;
            }
        }
        return null;
    }

    public void setUnicastAddress(final int unicastAddress) {
        mUnicastAddress = unicastAddress;
    }

    /**
     * Returns the provisioner this app acts as, or null when none is selected.
     */
    public Provisioner getSelectedProvisioner() {
        for (Provisioner provisioner : mProvisioners) {
            if (provisioner.isLastSelected()) {
                return provisioner;
            }
        }
        return null;
    }

    /**
     * Returns the lowest address from which elementCount consecutive addresses lie in one of the
     * provisioner's unicast ranges and none is used by a node or a provisioner, or -1 if there is
     * none.
     */
    public int nextAvailableUnicastAddress(final int elementCount, @NonNull final Provisioner provisioner) {
        for (Range range : provisioner.getAllocatedUnicastRanges()) {
            int address = range.getLow();
            while (address + elementCount - 1 <= range.getHigh()) {
                int used = address + elementCount - 1;
                while (used >= address && !isAddressInUse(used)) {
                    used--;
                }
                if (used < address) {
                    return address;
                }
                address = used + 1;
            }
        }
        return -1;
    }

    private boolean isAddressInUse(final int address) {
        for (Provisioner provisioner : mProvisioners) {
            final Integer provisionerAddress = provisioner.getProvisionerAddress();
            if (provisionerAddress != null && provisionerAddress == address) {
                return true;
            }
        }
        return getNode(address) != null;
    }

    /**
     * Stores the node's changed fields.
     */
    public void updateNode(@NonNull final ProvisionedMeshNode node) {
        mMeshNetworkDb.provisionedMeshNodeDao().update(node);
        notifyNetworkUpdated();
    }

    /**
     * Removes the node from the network and from the database. Returns false if the node is not
     * part of this network.
     */
    public boolean deleteNode(@NonNull final ProvisionedMeshNode node) {
        if (!mNodes.remove(node)) {
            return false;
        }
        mMeshNetworkDb.provisionedMeshNodeDao().delete(node);
        notifyNetworkUpdated();
        return true;
    }

    /**
     * Returns a new network key with a random value at the lowest free key index; it is not part of
     * the network until added.
     */
    public NetworkKey createNetworkKey() {
        final NetworkKey key = new NetworkKey(nextKeyIndex(mNetKeys), randomKey());
        key.setName("Network Key " + (key.getKeyIndex() + 1));
        return key;
    }

    public void addNetKey(@NonNull final NetworkKey key) {
        key.setMeshUuid(mMeshUUID);
        key.setTimestamp(System.currentTimeMillis());
        mMeshNetworkDb.networkKeyDao().insert(key);
        for (NetworkKey stored : mMeshNetworkDb.networkKeysDao().loadNetworkKeys(mMeshUUID)) {
            if (stored.getKeyIndex() == key.getKeyIndex()) {
                key.setId(stored.getId());
            }
        }
        mNetKeys.add(key);
        notifyNetworkUpdated();
    }

    /**
     * Stores a network key of this network after its name or value has changed.
     */
    public void updateNetKey(@NonNull final NetworkKey key) {
        key.setTimestamp(System.currentTimeMillis());
        mMeshNetworkDb.networkKeyDao().update(key);
        notifyNetworkUpdated();
    }

    /**
     * Removes the network key unless a node holds it or an application key is bound to it; returns
     * whether it was removed.
     */
    public boolean removeNetKey(@NonNull final NetworkKey key) {
        for (ApplicationKey appKey : mAppKeys) {
            if (appKey.getBoundNetKeyIndex() == key.getKeyIndex()) {
                return false;
            }
        }
        for (ProvisionedMeshNode node : mNodes) {
            if (holds(node.getAddedNetKeys(), key.getKeyIndex())) {
                return false;
            }
        }
        mNetKeys.remove(key);
        mMeshNetworkDb.networkKeyDao().delete(key);
        notifyNetworkUpdated();
        return true;
    }

    /**
     * Returns a new application key with a random value at the lowest free key index, bound to the
     * first network key; it is not part of the network until added.
     */
    public ApplicationKey createAppKey() {
        final ApplicationKey key = new ApplicationKey(nextKeyIndex(mAppKeys), randomKey());
        key.setName("Application Key " + (key.getKeyIndex() + 1));
        key.setBoundNetKeyIndex(mNetKeys.get(0).getKeyIndex());
        return key;
    }

    public void addAppKey(@NonNull final ApplicationKey key) {
        key.setMeshUuid(mMeshUUID);
        key.setId((int) mMeshNetworkDb.applicationKeyDao().insert(key));
        mAppKeys.add(key);
        notifyNetworkUpdated();
    }

    /**
     * Stores an application key of this network after its name, value or bound key has changed.
     */
    public void updateAppKey(@NonNull final ApplicationKey key) {
        mMeshNetworkDb.applicationKeyDao().insert(key);
        notifyNetworkUpdated();
    }

    /**
     * Removes the application key unless a node holds it or one of its models is bound to it;
     * returns whether it was removed.
     */
    public boolean removeAppKey(@NonNull final ApplicationKey key) {
        for (ProvisionedMeshNode node : mNodes) {
            if (holds(node.getAddedAppKeys(), key.getKeyIndex())) {
                return false;
            }
            for (Element element : node.getElements().values()) {
                for (MeshModel model : element.getMeshModels().values()) {
                    if (model.getBoundAppKeyIndexes().contains(key.getKeyIndex())) {
                        return false;
                    }
                }
            }
        }
        mAppKeys.remove(key);
        mMeshNetworkDb.applicationKeyDao().delete(key);
        notifyNetworkUpdated();
        return true;
    }

    private static boolean holds(final List<NodeKey> nodeKeys, final int keyIndex) {
        for (NodeKey nodeKey : nodeKeys) {
            if (nodeKey.getIndex() == keyIndex) {
                return true;
            }
        }
        return false;
    }

    private static int nextKeyIndex(final List<? extends MeshKey> keys) {
        int index = 0;
        for (MeshKey key : keys) {
            index = Math.max(index, key.getKeyIndex() + 1);
        }
        return index;
    }

    private static byte[] randomKey() {
        final byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return key;
    }

    /**
     * Returns a new provisioner of this network without ranges or address; it is not part of the
     * network until added.
     */
    public Provisioner createProvisioner(@NonNull final String name) {
        final Provisioner provisioner = new Provisioner(UUID.randomUUID().toString(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mMeshUUID);
        provisioner.setProvisionerName(name);
        provisioner.setGlobalTtl(5);
        return provisioner;
    }

    public void addProvisioner(@NonNull final Provisioner provisioner) {
        mMeshNetworkDb.provisionerDao().insert(provisioner);
        mProvisioners.add(provisioner);
        notifyNetworkUpdated();
    }

    /**
     * Stores a provisioner of this network after a change; one not yet added stays unstored. Either
     * way the change is reported.
     */
    public void updateProvisioner(@NonNull final Provisioner provisioner) {
        if (mProvisioners.contains(provisioner)) {
            mMeshNetworkDb.provisionerDao().insert(provisioner);
        }
        notifyNetworkUpdated();
    }

    /**
     * Whether one of the provisioner's ranges overlaps a range of the same kind another provisioner
     * of this network holds.
     */
    public boolean hasOverlappingRanges(@NonNull final Provisioner provisioner) {
        for (int kind = 0; kind < 3; kind++) {
            for (Range range : ranges(provisioner, kind)) {
                for (Provisioner other : mProvisioners) {
                    if (other != provisioner) {
                        for (Range otherRange : ranges(other, kind)) {
                            if (range.overlaps(otherRange)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Takes out of the provisioner's ranges every part that a range of the same kind of another
     * provisioner holds, and stores it.
     */
    public void resolveOverlappingRanges(@NonNull final Provisioner provisioner) {
        for (int kind = 0; kind < 3; kind++) {
            List<Range> ranges = new ArrayList<>(ranges(provisioner, kind));
            for (Provisioner other : mProvisioners) {
                if (other != provisioner) {
                    for (Range otherRange : ranges(other, kind)) {
                        final List<Range> remaining = new ArrayList<>();
                        for (Range range : ranges) {
                            remaining.addAll(range.minus(otherRange));
                        }
                        ranges = remaining;
                    }
                }
            }
            ranges(provisioner, kind).clear();
            ranges(provisioner, kind).addAll(ranges);
        }
        updateProvisioner(provisioner);
    }

    private static List<Range> ranges(final Provisioner provisioner, final int kind) {
        return kind == 0 ? provisioner.getAllocatedUnicastRanges()
                : kind == 1 ? provisioner.getAllocatedGroupRanges() : provisioner.getAllocatedSceneRanges();
    }

    /**
     * Returns the lowest address of the provisioner's group ranges that no group of the network
     * uses, or null if there is none.
     */
    public Integer nextAvailableGroupAddress(@NonNull final Provisioner provisioner) {
        for (Range range : provisioner.getAllocatedGroupRanges()) {
            for (int address = range.getLow(); address <= range.getHigh(); address++) {
                if (getGroup(address) == null) {
                    return address;
                }
            }
        }
        return null;
    }

    /**
     * Returns the group with the address, or null.
     */
    public Group getGroup(final int address) {
        for (Group group : mGroups) {
            if (group.getAddress() == address) {
                return group;
            }
        }
        return null;
    }

    /**
     * Stores a new group of the network at the group address (0xC000-0xFEFF). Returns null if the
     * address is no such address or a group of the network has it already.
     */
    public Group addGroup(@NonNull final String name, final int address) {
        if (address < 0xC000 || address > 0xFEFF || getGroup(address) != null) {
            return null;
        }
        final Group group = new Group(0, name, address, null, 0, null, mMeshUUID);
        final Group stored = new Group((int) mMeshNetworkDb.groupDao().insert(group), name, address, null, 0, null, mMeshUUID);
        mGroups.add(stored);
        notifyNetworkUpdated();
        return stored;
    }

    /**
     * Removes the group from the network and from the database. Returns false, keeping the group,
     * while a model of a node subscribes to its address.
     */
    public boolean removeGroup(@NonNull final Group group) {
        for (ProvisionedMeshNode node : mNodes) {
            for (Element element : node.getElements().values()) {
                for (MeshModel model : element.getMeshModels().values()) {
                    if (model.getSubscribedAddresses().contains(group.getAddress())) {
                        return false;
                    }
                }
            }
        }
        mGroups.remove(group);
        mMeshNetworkDb.groupDao().delete(group);
        notifyNetworkUpdated();
        return true;
    }

    void notifyNetworkUpdated() {
        if (mCallbacks != null) {
            mCallbacks.onNetworkUpdated(this);
        }
    }
}
