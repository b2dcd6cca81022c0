// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.UUID;

/**
 * A group or virtual address of the network; a virtual address has its label UUID.
 */
@Entity(tableName = "groups",
        foreignKeys = @ForeignKey(entity = MeshNetwork.class,
                parentColumns = "mesh_uuid",
                childColumns = "mesh_uuid",
                onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        indices = @Index("mesh_uuid"))
public class Group {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private final int mId;

    @ColumnInfo(name = "name")
    private final String mName;

    @ColumnInfo(name = "group_address")
    private final int mGroupAddress;

    @ColumnInfo(name = "group_address_label")
    private final UUID mGroupAddressLabel;

    @ColumnInfo(name = "parent_address")
    private final int mParentAddress;

    @ColumnInfo(name = "parent_address_label")
    private final UUID mParentAddressLabel;

    @ColumnInfo(name = "mesh_uuid")
    private final String mMeshUuid;

    public Group(final int id, final String name, final int groupAddress, final UUID groupAddressLabel,
                 final int parentAddress, final UUID parentAddressLabel, final String meshUuid) {
        mId = id;
        mName = name;
        mGroupAddress = groupAddress;
        mGroupAddressLabel = groupAddressLabel;
        mParentAddress = parentAddress;
        mParentAddressLabel = parentAddressLabel;
        mMeshUuid = meshUuid;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getAddress() {
        return mGroupAddress;
    }

    public UUID getGroupAddressLabel() {
        return mGroupAddressLabel;
    }

    public int getParentAddress() {
        return mParentAddress;
    }

    public UUID getParentAddressLabel() {
        return mParentAddressLabel;
    }

    public String getMeshUuid() {
        return mMeshUuid;
    }
}
