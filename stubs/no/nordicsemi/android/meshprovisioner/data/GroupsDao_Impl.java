// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.meshprovisioner.Group;
import no.nordicsemi.android.meshprovisioner.MeshTypeConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupsDao_Impl implements GroupsDao {
  private final RoomDatabase __db;

  public GroupsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Group> loadGroups(final String meshUuid) {
    final String _sql = "SELECT * from groups WHERE mesh_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (meshUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meshUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "group_address");
      final int _cursorIndexOfGroupAddressLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "group_address_label");
      final int _cursorIndexOfParentAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_address");
      final int _cursorIndexOfParentAddressLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_address_label");
      final int _cursorIndexOfMeshUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_uuid");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpGroupAddress;
        _tmpGroupAddress = _cursor.getInt(_cursorIndexOfGroupAddress);
        final UUID _tmpGroupAddressLabel;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGroupAddressLabel);
        _tmpGroupAddressLabel = MeshTypeConverters.fromStringToUuid(_tmp);
        final int _tmpParentAddress;
        _tmpParentAddress = _cursor.getInt(_cursorIndexOfParentAddress);
        final UUID _tmpParentAddressLabel;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfParentAddressLabel);
        _tmpParentAddressLabel = MeshTypeConverters.fromStringToUuid(_tmp_1);
        final String _tmpMeshUuid;
        _tmpMeshUuid = _cursor.getString(_cursorIndexOfMeshUuid);
        _item = new Group(_tmpId,_tmpName,_tmpGroupAddress,_tmpGroupAddressLabel,_tmpParentAddress,_tmpParentAddressLabel,_tmpMeshUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
