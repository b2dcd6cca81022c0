// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A provisioner of the network with the address ranges it allocates from and, when it takes part
 * in the network, its own unicast address.
 */
@Entity(tableName = "provisioner",
        foreignKeys = @ForeignKey(entity = MeshNetwork.class,
                parentColumns = "mesh_uuid",
                childColumns = "mesh_uuid",
                onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        indices = @Index("mesh_uuid"))
public class Provisioner {

    @NonNull
    @ColumnInfo(name = "mesh_uuid")
    private final String mMeshUuid;

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "provisioner_uuid")
    private final String mProvisionerUuid;

    @ColumnInfo(name = "name")
    private String mProvisionerName;

    @NonNull
    @ColumnInfo(name = "allocated_unicast_ranges")
    private final List<Range> mAllocatedUnicastRanges;

    @NonNull
    @ColumnInfo(name = "allocated_group_ranges")
    private final List<Range> mAllocatedGroupRanges;

    @NonNull
    @ColumnInfo(name = "allocated_scene_ranges")
    private final List<Range> mAllocatedSceneRanges;

    @ColumnInfo(name = "sequence_number")
    private int mSequenceNumber;

    @ColumnInfo(name = "provisioner_address")
    private Integer mProvisionerAddress;

    @ColumnInfo(name = "global_ttl")
    private int mGlobalTtl;

    @ColumnInfo(name = "last_selected")
    private boolean mLastSelected;

    public Provisioner(@NonNull final String provisionerUuid,
                       @NonNull final List<Range> allocatedUnicastRanges,
                       @NonNull final List<Range> allocatedGroupRanges,
                       @NonNull final List<Range> allocatedSceneRanges,
                       @NonNull final String meshUuid) {
        mProvisionerUuid = provisionerUuid;
        mAllocatedUnicastRanges = new ArrayList<>(allocatedUnicastRanges);
        mAllocatedGroupRanges = new ArrayList<>(allocatedGroupRanges);
        mAllocatedSceneRanges = new ArrayList<>(allocatedSceneRanges);
        mMeshUuid = meshUuid;
    }

    @NonNull
    public String getMeshUuid() {
        return mMeshUuid;
    }

    @NonNull
    public String getProvisionerUuid() {
        return mProvisionerUuid;
    }

    public String getProvisionerName() {
        return mProvisionerName;
    }

    public void setProvisionerName(final String provisionerName) {
        mProvisionerName = provisionerName;
    }

    @NonNull
    public List<Range> getAllocatedUnicastRanges() {
        return mAllocatedUnicastRanges;
    }

    @NonNull
    public List<Range> getAllocatedGroupRanges() {
        return mAllocatedGroupRanges;
    }

    @NonNull
    public List<Range> getAllocatedSceneRanges() {
        return mAllocatedSceneRanges;
    }

    public int getSequenceNumber() {
        return mSequenceNumber;
    }

    public void setSequenceNumber(final int sequenceNumber) {
        mSequenceNumber = sequenceNumber;
    }

    public Integer getProvisionerAddress() {
        return mProvisionerAddress;
    }

    /**
     * In the library this setter throws IllegalArgumentException for a non-null address outside
     * the unicast range 0x0001 to 0x7FFF; this stub keeps any value it is given.
     */
    public void setProvisionerAddress(final Integer provisionerAddress) {
        mProvisionerAddress = provisionerAddress;
    }

    public int getGlobalTtl() {
        return mGlobalTtl;
    }

    public void setGlobalTtl(final int globalTtl) {
        mGlobalTtl = globalTtl;
    }

    public boolean isLastSelected() {
        return mLastSelected;
    }

    public void setLastSelected(final boolean lastSelected) {
        mLastSelected = lastSelected;
    }
}
