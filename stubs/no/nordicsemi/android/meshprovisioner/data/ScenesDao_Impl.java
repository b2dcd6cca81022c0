// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.data;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScenesDao_Impl implements ScenesDao {
  private final RoomDatabase __db;

  public ScenesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
