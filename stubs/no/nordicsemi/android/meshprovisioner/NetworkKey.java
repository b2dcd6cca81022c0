// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "network_key",
        foreignKeys = @ForeignKey(entity = MeshNetwork.class,
                parentColumns = "mesh_uuid",
                childColumns = "mesh_uuid",
                onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        indices = @Index("mesh_uuid"))
public class NetworkKey {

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

    /**
     * Key refresh phase: 0 normal, 1 and 2 while the old key is still in use.
     */
    @ColumnInfo(name = "phase")
    private int mPhase;

    @ColumnInfo(name = "security")
    private boolean mMinSecurity;

    @ColumnInfo(name = "timestamp")
    private long mTimestamp;

    public NetworkKey(final int keyIndex, final byte[] key) {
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

    public int getPhase() {
        return mPhase;
    }

    public void setPhase(final int phase) {
        mPhase = phase;
    }

    public boolean isMinSecurity() {
        return mMinSecurity;
    }

    public void setMinSecurity(final boolean minSecurity) {
        mMinSecurity = minSecurity;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(final long timestamp) {
        mTimestamp = timestamp;
    }
}
