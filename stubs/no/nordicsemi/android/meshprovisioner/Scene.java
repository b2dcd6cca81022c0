// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A scene of the network: its number and the addresses of the elements storing it. Nothing reads or
 * writes scenes yet; the class gives the scene table its entity.
 */
@Entity(tableName = "scene",
        foreignKeys = @ForeignKey(entity = MeshNetwork.class,
                parentColumns = "mesh_uuid",
                childColumns = "mesh_uuid",
                onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        indices = @Index("mesh_uuid"))
public class Scene {

    @ColumnInfo(name = "mesh_uuid")
    private String mMeshUuid;

    @ColumnInfo(name = "name")
    private String mName;

    @ColumnInfo(name = "addresses")
    private List<Integer> mAddresses;

    @PrimaryKey
    @ColumnInfo(name = "number")
    private int mNumber;
}
