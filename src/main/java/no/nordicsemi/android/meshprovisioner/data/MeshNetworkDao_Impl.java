/*
 * Persists MeshNetwork objects in the mesh_network SQLite table through Room. The constructor
 * prepares one insert, one delete, one update and one delete-all statement, and each write method
 * runs its statement inside its own transaction, so a failure leaves the table unchanged. Writes
 * flatten each network into seven columns, storing the last-selected flag as 0 or 1 and the
 * sequence-number SparseIntArray as JSON through MeshTypeConverters. The two read methods reverse
 * that mapping row by row: each MeshNetwork is built from its UUID, and its other fields are
 * filled through setters.
 */
package no.nordicsemi.android.meshprovisioner.data;

import android.database.Cursor;
import android.util.SparseIntArray;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.MeshTypeConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeshNetworkDao_Impl implements MeshNetworkDao {
  // Database that every adapter and query in this class runs against; all transactions begin and
  // end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MeshNetwork> __insertionAdapterOfMeshNetwork;

  private final EntityDeletionOrUpdateAdapter<MeshNetwork> __deletionAdapterOfMeshNetwork;

  private final EntityDeletionOrUpdateAdapter<MeshNetwork> __updateAdapterOfMeshNetwork;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MeshNetworkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeshNetwork = new EntityInsertionAdapter<MeshNetwork>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when the new row collides with an existing row on a unique key,
        // SQLite deletes the old row and stores the new one instead of failing.
        return "INSERT OR REPLACE INTO `mesh_network` (`mesh_uuid`,`mesh_name`,`timestamp`,`iv_index`,`iv_update_state`,`last_selected`,`sequence_numbers`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeshNetwork value) {
        // Parameters are numbered from 1 in the column order of the query; a null UUID or name is
        // bound explicitly as SQL NULL.
        if (value.getMeshUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMeshUUID());
        }
        if (value.getMeshName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMeshName());
        }
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindLong(4, value.getIvIndex());
        stmt.bindLong(5, value.getIvUpdateState());
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false, which matches the != 0
        // test the read methods apply.
        _tmp = value.isLastSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final String _tmp_1;
        // Sequence numbers are kept as one text column holding JSON; when the converter returns
        // null, the column is set to NULL.
        _tmp_1 = MeshTypeConverters.sparseIntArrayToJson(value.getSequenceNumbers());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfMeshNetwork = new EntityDeletionOrUpdateAdapter<MeshNetwork>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on mesh_uuid, so only that field of the passed network is bound
        // and the rest is ignored.
        return "DELETE FROM `mesh_network` WHERE `mesh_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeshNetwork value) {
        if (value.getMeshUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMeshUUID());
        }
      }
    };
    this.__updateAdapterOfMeshNetwork = new EntityDeletionOrUpdateAdapter<MeshNetwork>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE rewrites every column of the row whose mesh_uuid equals the network's
        // own UUID; if the new values clash with another row on a unique key, that other row is
        // removed.
        return "UPDATE OR REPLACE `mesh_network` SET `mesh_uuid` = ?,`mesh_name` = ?,`timestamp` = ?,`iv_index` = ?,`iv_update_state` = ?,`last_selected` = ?,`sequence_numbers` = ? WHERE `mesh_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeshNetwork value) {
        if (value.getMeshUUID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMeshUUID());
        }
        if (value.getMeshName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMeshName());
        }
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindLong(4, value.getIvIndex());
        stmt.bindLong(5, value.getIvUpdateState());
        final int _tmp;
        _tmp = value.isLastSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final String _tmp_1;
        _tmp_1 = MeshTypeConverters.sparseIntArrayToJson(value.getSequenceNumbers());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The UUID is bound a second time as the WHERE argument, so parameter 8 picks the row and
        // parameter 1 writes the same UUID back, leaving the key unchanged.
        if (value.getMeshUUID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMeshUUID());
        }
      }
    };
    // Statement for deleteAll, compiled once and handed out through acquire and release so that
    // repeated calls can reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mesh_network";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MeshNetwork meshNetwork) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeshNetwork.insert(meshNetwork);
      // Marked successful only after the insert returns; if the insert throws, endTransaction in
      // the finally block rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MeshNetwork meshNetwork) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this one entity; a network whose UUID matches no row deletes
      // nothing and raises no error.
      __deletionAdapterOfMeshNetwork.handle(meshNetwork);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MeshNetwork meshNetwork) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update whose UUID matches no row changes nothing; unlike insert, it never adds a row.
      __updateAdapterOfMeshNetwork.handle(meshNetwork);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is not handed to another caller while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MeshNetwork> getAllMeshNetworks() {
    final String _sql = "SELECT * from mesh_network";
    // Query with zero bind arguments, taken from Room's pool and returned through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // instead of silently misreading fields by position.
      final int _cursorIndexOfMeshUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_uuid");
      final int _cursorIndexOfMeshName = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_index");
      final int _cursorIndexOfIvUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_update_state");
      final int _cursorIndexOfLastSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected");
      final int _cursorIndexOfSequenceNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_numbers");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<MeshNetwork> _result = new ArrayList<MeshNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeshNetwork _item;
        final String _tmpMeshUUID;
        if (_cursor.isNull(_cursorIndexOfMeshUUID)) {
          _tmpMeshUUID = null;
        } else {
          _tmpMeshUUID = _cursor.getString(_cursorIndexOfMeshUUID);
        }
        // The UUID goes through the constructor, and the remaining columns go through setters in
        // column order.
        _item = new MeshNetwork(_tmpMeshUUID);
        final String _tmpMeshName;
        if (_cursor.isNull(_cursorIndexOfMeshName)) {
          _tmpMeshName = null;
        } else {
          _tmpMeshName = _cursor.getString(_cursorIndexOfMeshName);
        }
        _item.setMeshName(_tmpMeshName);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpIvIndex;
        _tmpIvIndex = _cursor.getInt(_cursorIndexOfIvIndex);
        _item.setIvIndex(_tmpIvIndex);
        final int _tmpIvUpdateState;
        _tmpIvUpdateState = _cursor.getInt(_cursorIndexOfIvUpdateState);
        _item.setIvUpdateState(_tmpIvUpdateState);
        final boolean _tmpLastSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLastSelected);
        // Any nonzero value counts as selected; for example, 1 gives true and 0 gives false.
        _tmpLastSelected = _tmp != 0;
        _item.setLastSelected(_tmpLastSelected);
        final SparseIntArray _tmpSequenceNumbers;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSequenceNumbers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSequenceNumbers);
        }
        // A NULL column is passed to the converter as null rather than being skipped.
        _tmpSequenceNumbers = MeshTypeConverters.fromJsonToSparseIntArray(_tmp_1);
        _item.setSequenceNumbers(_tmpSequenceNumbers);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MeshNetwork getMeshNetwork(final boolean lastSelected) {
    // With a bound 1 or 0, IS behaves like = and matches the rows whose last_selected equals that
    // value.
    final String _sql = "SELECT * from mesh_network WHERE last_selected IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true is bound as 1 and false as 0, mirroring how insert stored the flag, so
    // getMeshNetwork(true) finds a network saved with isLastSelected true.
    _tmp = lastSelected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMeshUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_uuid");
      final int _cursorIndexOfMeshName = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_index");
      final int _cursorIndexOfIvUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_update_state");
      final int _cursorIndexOfLastSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected");
      final int _cursorIndexOfSequenceNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_numbers");
      final MeshNetwork _result;
      // Only the first matching row is read; with no ORDER BY, SQLite decides which row comes
      // first when several share the flag.
      if(_cursor.moveToFirst()) {
        final String _tmpMeshUUID;
        if (_cursor.isNull(_cursorIndexOfMeshUUID)) {
          _tmpMeshUUID = null;
        } else {
          _tmpMeshUUID = _cursor.getString(_cursorIndexOfMeshUUID);
        }
        _result = new MeshNetwork(_tmpMeshUUID);
        final String _tmpMeshName;
        if (_cursor.isNull(_cursorIndexOfMeshName)) {
          _tmpMeshName = null;
        } else {
          _tmpMeshName = _cursor.getString(_cursorIndexOfMeshName);
        }
        _result.setMeshName(_tmpMeshName);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final int _tmpIvIndex;
        _tmpIvIndex = _cursor.getInt(_cursorIndexOfIvIndex);
        _result.setIvIndex(_tmpIvIndex);
        final int _tmpIvUpdateState;
        _tmpIvUpdateState = _cursor.getInt(_cursorIndexOfIvUpdateState);
        _result.setIvUpdateState(_tmpIvUpdateState);
        final boolean _tmpLastSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLastSelected);
        _tmpLastSelected = _tmp_1 != 0;
        _result.setLastSelected(_tmpLastSelected);
        final SparseIntArray _tmpSequenceNumbers;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSequenceNumbers)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSequenceNumbers);
        }
        _tmpSequenceNumbers = MeshTypeConverters.fromJsonToSparseIntArray(_tmp_2);
        _result.setSequenceNumbers(_tmpSequenceNumbers);
      } else {
        // No matching row gives null, so callers must handle a missing network.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if mapping the row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
