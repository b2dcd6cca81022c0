// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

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

    void notifyNetworkUpdated() {
        if (mCallbacks != null) {
            mCallbacks.onNetworkUpdated(this);
        }
    }
}
