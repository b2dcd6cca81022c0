// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * An application key, bound to the network key whose index it holds.
 */
@Entity(tableName = "application_key",
        foreignKeys = @ForeignKey(entity = MeshNetwork.class,
                parentColumns = "mesh_uuid",
                childColumns = "mesh_uuid",
                onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        indices = @Index("mesh_uuid"))
public class ApplicationKey {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int mId;

    @ColumnInfo(name = "mesh_uuid")
    private String mMeshUuid;

    @ColumnInfo(name = "index")
    private final int mKeyIndex;

    @ColumnInfo(name = "name")
    private String mName;

    @ColumnInfo(name = "key")
    private final byte[] mKey;

    @ColumnInfo(name = "old_key")
    private byte[] mOldKey;

    @ColumnInfo(name = "bound_key_index")
    private int mBoundNetKeyIndex;

    public ApplicationKey(final int keyIndex, final byte[] key) {
        mKeyIndex = keyIndex;
        mKey = key;
    }

    public int getId() {
        return mId;
    }

    public void setId(final int id) {
        mId = id;
    }

    public String getMeshUuid() {
        return mMeshUuid;
    }

    public void setMeshUuid(final String meshUuid) {
        mMeshUuid = meshUuid;
    }

    public int getKeyIndex() {
        return mKeyIndex;
    }

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }

    public byte[] getKey() {
        return mKey;
    }

    public byte[] getOldKey() {
        return mOldKey;
    }

    public void setOldKey(final byte[] oldKey) {
        mOldKey = oldKey;
    }

    public int getBoundNetKeyIndex() {
        return mBoundNetKeyIndex;
    }

    public void setBoundNetKeyIndex(final int boundNetKeyIndex) {
        mBoundNetKeyIndex = boundNetKeyIndex;
    }
}
