// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

/**
 * The columns that network and application keys share.
 */
public abstract class MeshKey {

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
    private byte[] mKey;

    @ColumnInfo(name = "old_key")
    private byte[] mOldKey;

    MeshKey(final int keyIndex, final byte[] key) {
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

    public void setKey(final byte[] key) {
        mKey = key;
    }

    public byte[] getOldKey() {
        return mOldKey;
    }

    public void setOldKey(final byte[] oldKey) {
        mOldKey = oldKey;
    }
}
