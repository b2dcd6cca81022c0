// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;

import no.nordicsemi.android.meshprovisioner.Group;

@Dao
public interface GroupDao {

    @Insert
    long insert(final Group group);

    @Delete
    void delete(final Group group);
}
