// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

/**
 * An application key, bound to the network key whose index it holds.
 */
@Entity(tableName = "application_key",
        foreignKeys = @ForeignKey(entity = MeshNetwork.class,
                parentColumns = "mesh_uuid",
                childColumns = "mesh_uuid",
                onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        indices = @Index("mesh_uuid"))
public class ApplicationKey extends MeshKey {

    @ColumnInfo(name = "bound_key_index")
    private int mBoundNetKeyIndex;

    public ApplicationKey(final int keyIndex, final byte[] key) {
        super(keyIndex, key);
    }

    public int getBoundNetKeyIndex() {
        return mBoundNetKeyIndex;
    }

    public void setBoundNetKeyIndex(final int boundNetKeyIndex) {
        mBoundNetKeyIndex = boundNetKeyIndex;
    }
}
