/*
 * Room data access for single NetworkKey rows: insert and update replace any row they clash with
 * on a unique key, and delete removes the matching entity.
 */
package no.nordicsemi.android.meshprovisioner.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import no.nordicsemi.android.meshprovisioner.NetworkKey;

@Dao
public interface NetworkKeyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final NetworkKey networkKey);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(final NetworkKey networkKey);

    @Delete
    void delete(final NetworkKey networkKey);
}
