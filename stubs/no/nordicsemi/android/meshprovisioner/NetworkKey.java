// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

@Entity(tableName = "network_key",
        foreignKeys = @ForeignKey(entity = MeshNetwork.class,
                parentColumns = "mesh_uuid",
                childColumns = "mesh_uuid",
                onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        indices = @Index("mesh_uuid"))
public class NetworkKey extends MeshKey {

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
        super(keyIndex, key);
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
