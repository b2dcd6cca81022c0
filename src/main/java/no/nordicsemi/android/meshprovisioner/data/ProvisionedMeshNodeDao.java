/*
 * Declares the Room write operations on ProvisionedMeshNode rows: insert and update replace
 * conflicting rows, while delete removes the row matching the node's primary key, for use only
 * inside this library.
 */
package no.nordicsemi.android.meshprovisioner.data;

import androidx.annotation.RestrictTo;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

@Dao
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ProvisionedMeshNodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProvisionedMeshNode provisionedMeshNode);

    @Delete
    void delete(ProvisionedMeshNode meshNode);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ProvisionedMeshNode meshNode);
}
