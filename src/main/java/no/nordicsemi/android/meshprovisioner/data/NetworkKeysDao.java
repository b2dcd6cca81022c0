/*
 * Room data access for NetworkKey rows in bulk, for use inside this library only: keys are
 * inserted or updated as a list or array with conflicts replaced, or loaded for one mesh UUID.
 */
package no.nordicsemi.android.meshprovisioner.data;

import androidx.annotation.RestrictTo;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.NetworkKey;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@Dao
public interface NetworkKeysDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final List<NetworkKey> networkKeys);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final NetworkKey... networkKeys);

    @Query("SELECT * from network_key WHERE mesh_uuid = :meshUuid")
    List<NetworkKey> loadNetworkKeys(final String meshUuid);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(final List<NetworkKey> networkKeys);

    /**
     * Clears network_key for every mesh, not only one.
     */
    @Query("DELETE FROM network_key")
    void deleteAll();
}
