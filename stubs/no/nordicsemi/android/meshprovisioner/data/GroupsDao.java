// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.data;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.Group;

@Dao
public interface GroupsDao {

    @Query("SELECT * from groups WHERE mesh_uuid = :meshUuid")
    List<Group> loadGroups(final String meshUuid);
}
