/*
 * Stores ProvisionedMeshNode objects as rows of the SQLite table `nodes` through Room and rebuilds
 * them from query results. The constructor prepares three statements tied to one RoomDatabase: an
 * insert-or-replace adapter, an update-or-replace adapter matched on `uuid`, and a shared
 * delete-all statement. The write methods run these inside their own transaction. The two readers
 * select rows by `mesh_uuid`, resolve every column index once, then walk the cursor and turn each
 * row back into a node, decoding keys and elements from JSON text through MeshTypeConverters.
 * Nested settings objects are flattened into several columns on write and rebuilt on read unless
 * all of their columns are NULL.
 */
package no.nordicsemi.android.meshprovisioner.data;

import android.database.Cursor;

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
import java.util.Map;

import no.nordicsemi.android.meshprovisioner.Features;
import no.nordicsemi.android.meshprovisioner.MeshTypeConverters;
import no.nordicsemi.android.meshprovisioner.NodeKey;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.NetworkTransmitSettings;
import no.nordicsemi.android.meshprovisioner.utils.RelaySettings;

/**
 * Implements ProvisionedMeshNodesDao on top of a single RoomDatabase. Every statement and query
 * below reads and writes the same 29 columns, so each column list, each bind index and the
 * reader's column lookups must be kept in step when a field is added or removed.
 */
@SuppressWarnings("unchecked")
public final class ProvisionedMeshNodesDao_Impl implements ProvisionedMeshNodesDao {
  /**
   * The database that every method runs against. Writes open a transaction here, and reads query
   * it directly. Each public method first asserts that the calling thread is not inside a
   * suspending (coroutine) transaction, which Room requires for blocking calls.
   */
  private final RoomDatabase __db;

  /**
   * Converter instance used only for fromJsonToElements while reading rows. The key converters and
   * elementsToJson are called statically, so this object holds no state that the write path
   * depends on.
   */
  private final MeshTypeConverters __meshTypeConverters = new MeshTypeConverters();

  /**
   * Builds and binds the INSERT OR REPLACE statement for each node passed to insert().
   */
  private final EntityInsertionAdapter<ProvisionedMeshNode> __insertionAdapterOfProvisionedMeshNode;

  /**
   * Builds and binds the UPDATE OR REPLACE statement used by update(). It takes one more bind slot
   * than the insert, for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ProvisionedMeshNode> __updateAdapterOfProvisionedMeshNode;

  /**
   * Reusable DELETE statement. It is acquired before each use and released afterwards, so
   * concurrent callers do not share a live statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProvisionedMeshNodesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a row that would break a uniqueness constraint deletes the existing row and
    // inserts the new one in its place. Inserting a node that is already stored therefore
    // overwrites it rather than failing.
    this.__insertionAdapterOfProvisionedMeshNode = new EntityInsertionAdapter<ProvisionedMeshNode>(__db) {
      @Override
      public String createQuery() {
        // The 29 columns and 29 placeholders appear in the same order as the bind indices 1 to 29
        // in bind(). Inserting a column here without shifting the indices would write values into
        // the wrong columns.
        return "INSERT OR REPLACE INTO `nodes` (`timestamp`,`name`,`ttl`,`blacklisted`,`secureNetworkBeacon`,`mesh_uuid`,`uuid`,`security`,`unicast_address`,`configured`,`device_key`,`iv_index`,`seq_number`,`cid`,`pid`,`vid`,`crpl`,`netKeys`,`appKeys`,`mElements`,`networkTransmitCount`,`networkIntervalSteps`,`relayState`,`relayTransmitCount`,`relayIntervalSteps`,`friend`,`lowPower`,`proxy`,`relay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvisionedMeshNode value) {
        // The timestamp is read straight from the public field rather than through a getter, and
        // it is always bound, so this column is never NULL.
        stmt.bindLong(1, value.mTimeStampInMillis);
        // Each nullable reference is checked before binding, and a null value becomes SQL NULL.
        // The reader then gets null back from getString for the same column.
        if (value.getNodeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNodeName());
        }
        if (value.getTtl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTtl());
        }
        final int _tmp;
        // A plain boolean is stored as an integer: true becomes 1 and false becomes 0. The reader
        // treats any nonzero value as true.
        _tmp = value.isBlackListed() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The beacon flag is a boxed Boolean with three states. null stays NULL, true becomes 1
        // and false becomes 0, so "unknown" survives a round trip instead of turning into false.
        final Integer _tmp_1;
        if (value.isSecureNetworkBeaconSupported() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isSecureNetworkBeaconSupported() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getMeshUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMeshUuid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
        // Security and unicast address are primitives and are always bound, so their columns never
        // hold NULL for rows written here.
        stmt.bindLong(8, value.getSecurity());
        stmt.bindLong(9, value.getUnicastAddress());
        final int _tmp_2;
        _tmp_2 = value.isConfigured() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The device key is stored as raw bytes in a BLOB column, and a missing key becomes NULL.
        if (value.getDeviceKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, value.getDeviceKey());
        }
        // The IV index and sequence number are widened to long for binding. The reader narrows
        // them back with getInt.
        stmt.bindLong(12, value.getIvIndex());
        stmt.bindLong(13, value.getSequenceNumber());
        // The company, product and version identifiers and crpl are nullable Integers. Each one is
        // bound as NULL when absent, so the reader can tell a missing value from 0.
        if (value.getCompanyIdentifier() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCompanyIdentifier());
        }
        if (value.getProductIdentifier() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getProductIdentifier());
        }
        if (value.getVersionIdentifier() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getVersionIdentifier());
        }
        if (value.getCrpl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCrpl());
        }
        // The node's list of added network keys is serialized to JSON text. If the converter
        // returns null, the column is set to NULL instead of binding a null string.
        final String _tmp_3 = MeshTypeConverters.nodeKeysToJson(value.getAddedNetKeys());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        // Application keys use the same converter and the same null handling as network keys, but
        // they go into their own column.
        final String _tmp_4 = MeshTypeConverters.nodeKeysToJson(value.getAddedAppKeys());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        // The element map is flattened into a single JSON text column. The reader turns it back
        // into a Map with the instance converter.
        final String _tmp_5 = MeshTypeConverters.elementsToJson(value.getElements());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        // The network transmit settings object is spread over two columns. When the object is
        // null, both columns are NULL, which is exactly the pattern the reader maps back to a null
        // object.
        final NetworkTransmitSettings _tmpNetworkTransmitSettings = value.getNetworkTransmitSettings();
        if (_tmpNetworkTransmitSettings != null) {
          stmt.bindLong(21, _tmpNetworkTransmitSettings.getNetworkTransmitCount());
          stmt.bindLong(22, _tmpNetworkTransmitSettings.getNetworkIntervalSteps());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // Relay settings are spread over three columns, with all three set to NULL when the object
        // is absent.
        final RelaySettings _tmpRelaySettings = value.getRelaySettings();
        if (_tmpRelaySettings != null) {
          stmt.bindLong(23, _tmpRelaySettings.getRelayState());
          stmt.bindLong(24, _tmpRelaySettings.getRelayTransmitCount());
          stmt.bindLong(25, _tmpRelaySettings.getRelayIntervalSteps());
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // Features are spread over four columns, with all four set to NULL when the object is
        // absent.
        final Features _tmpNodeFeatures = value.getNodeFeatures();
        if (_tmpNodeFeatures != null) {
          stmt.bindLong(26, _tmpNodeFeatures.getFriend());
          stmt.bindLong(27, _tmpNodeFeatures.getLowPower());
          stmt.bindLong(28, _tmpNodeFeatures.getProxy());
          stmt.bindLong(29, _tmpNodeFeatures.getRelay());
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    // This adapter updates existing rows only and never inserts. OR REPLACE lets the update
    // succeed even when the new values collide with a uniqueness constraint on another row, by
    // removing that other row.
    this.__updateAdapterOfProvisionedMeshNode = new EntityDeletionOrUpdateAdapter<ProvisionedMeshNode>(__db) {
      @Override
      public String createQuery() {
        // SET lists the same 29 columns in the same order as the insert, followed by the WHERE
        // `uuid` placeholder in slot 30.
        return "UPDATE OR REPLACE `nodes` SET `timestamp` = ?,`name` = ?,`ttl` = ?,`blacklisted` = ?,`secureNetworkBeacon` = ?,`mesh_uuid` = ?,`uuid` = ?,`security` = ?,`unicast_address` = ?,`configured` = ?,`device_key` = ?,`iv_index` = ?,`seq_number` = ?,`cid` = ?,`pid` = ?,`vid` = ?,`crpl` = ?,`netKeys` = ?,`appKeys` = ?,`mElements` = ?,`networkTransmitCount` = ?,`networkIntervalSteps` = ?,`relayState` = ?,`relayTransmitCount` = ?,`relayIntervalSteps` = ?,`friend` = ?,`lowPower` = ?,`proxy` = ?,`relay` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvisionedMeshNode value) {
        // Slots 1 to 29 are bound exactly as in the insert adapter. A change to one binding must
        // be copied to the other, or inserts and updates would store the same field differently.
        stmt.bindLong(1, value.mTimeStampInMillis);
        if (value.getNodeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNodeName());
        }
        if (value.getTtl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTtl());
        }
        final int _tmp;
        _tmp = value.isBlackListed() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Integer _tmp_1;
        if (value.isSecureNetworkBeaconSupported() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isSecureNetworkBeaconSupported() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getMeshUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMeshUuid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
        stmt.bindLong(8, value.getSecurity());
        stmt.bindLong(9, value.getUnicastAddress());
        final int _tmp_2;
        _tmp_2 = value.isConfigured() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getDeviceKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, value.getDeviceKey());
        }
        stmt.bindLong(12, value.getIvIndex());
        stmt.bindLong(13, value.getSequenceNumber());
        if (value.getCompanyIdentifier() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCompanyIdentifier());
        }
        if (value.getProductIdentifier() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getProductIdentifier());
        }
        if (value.getVersionIdentifier() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getVersionIdentifier());
        }
        if (value.getCrpl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCrpl());
        }
        final String _tmp_3 = MeshTypeConverters.nodeKeysToJson(value.getAddedNetKeys());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        final String _tmp_4 = MeshTypeConverters.nodeKeysToJson(value.getAddedAppKeys());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        final String _tmp_5 = MeshTypeConverters.elementsToJson(value.getElements());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        final NetworkTransmitSettings _tmpNetworkTransmitSettings = value.getNetworkTransmitSettings();
        if (_tmpNetworkTransmitSettings != null) {
          stmt.bindLong(21, _tmpNetworkTransmitSettings.getNetworkTransmitCount());
          stmt.bindLong(22, _tmpNetworkTransmitSettings.getNetworkIntervalSteps());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        final RelaySettings _tmpRelaySettings = value.getRelaySettings();
        if (_tmpRelaySettings != null) {
          stmt.bindLong(23, _tmpRelaySettings.getRelayState());
          stmt.bindLong(24, _tmpRelaySettings.getRelayTransmitCount());
          stmt.bindLong(25, _tmpRelaySettings.getRelayIntervalSteps());
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        final Features _tmpNodeFeatures = value.getNodeFeatures();
        if (_tmpNodeFeatures != null) {
          stmt.bindLong(26, _tmpNodeFeatures.getFriend());
          stmt.bindLong(27, _tmpNodeFeatures.getLowPower());
          stmt.bindLong(28, _tmpNodeFeatures.getProxy());
          stmt.bindLong(29, _tmpNodeFeatures.getRelay());
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // Slot 30 selects the row to update, using the same uuid that was bound to slot 7. The
        // row's uuid is therefore rewritten with its own value. If the uuid is null, the WHERE
        // clause becomes `uuid = NULL`, which is never true in SQL, so that node updates nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUuid());
        }
      }
    };
    // The single shared delete statement is created once, here, and reused by deleteAll().
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table, including nodes of every
        // mesh_uuid and not just one network.
        final String _query = "DELETE from nodes";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If any row throws, the exception skips
   * setTransactionSuccessful, endTransaction rolls everything back, and none of the nodes are
   * stored.
   */
  @Override
  public void insert(final List<ProvisionedMeshNode> provisionedMeshNode) {
    // Room's guard against calling a blocking write from inside a suspending transaction. It must
    // run before beginTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProvisionedMeshNode.insert(provisionedMeshNode);
      // Marking success must be the last step in the try block. endTransaction commits only if
      // this line was reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update statement once per node inside one transaction. A node whose uuid matches
   * no row changes nothing and raises no error. handleMultiple returns the affected row count, but
   * this method discards it.
   */
  @Override
  public void update(final List<ProvisionedMeshNode> nodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProvisionedMeshNode.handleMultiple(nodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row from the table in a single transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction. That order keeps it available for the next caller even when the delete
    // throws.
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

  /**
   * Returns the nodes whose mesh_uuid equals the argument. Because the comparison uses `==`, a
   * null meshUuid binds NULL, and NULL == NULL is never true in SQL, so the result is an empty
   * list. getNodes behaves differently for null.
   */
  @Override
  public List<ProvisionedMeshNode> loadMeshNodes(final String meshUuid) {
    final String _sql = "SELECT * from nodes WHERE mesh_uuid == ?";
    // Takes a pooled query object with one argument slot. It must be handed back with release() in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (meshUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meshUuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal. The `false` argument means the cursor is used
    // as SQLite returns it, with no extra copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indices are resolved once, before the loop, rather than for every row. A
      // missing column throws right away, for example if the table schema no longer matches these
      // names.
      final int _cursorIndexOfMTimeStampInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final int _cursorIndexOfBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklisted");
      final int _cursorIndexOfSecureNetworkBeaconSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "secureNetworkBeacon");
      final int _cursorIndexOfMeshUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_uuid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "security");
      final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
      final int _cursorIndexOfIsConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "configured");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "device_key");
      final int _cursorIndexOfIvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_index");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
      final int _cursorIndexOfCompanyIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfVersionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfCrpl = CursorUtil.getColumnIndexOrThrow(_cursor, "crpl");
      final int _cursorIndexOfMAddedNetKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "netKeys");
      final int _cursorIndexOfMAddedAppKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "appKeys");
      final int _cursorIndexOfMElements = CursorUtil.getColumnIndexOrThrow(_cursor, "mElements");
      final int _cursorIndexOfNetworkTransmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTransmitCount");
      final int _cursorIndexOfNetworkIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "networkIntervalSteps");
      final int _cursorIndexOfRelayState = CursorUtil.getColumnIndexOrThrow(_cursor, "relayState");
      final int _cursorIndexOfRelayTransmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "relayTransmitCount");
      final int _cursorIndexOfRelayIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "relayIntervalSteps");
      final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
      final int _cursorIndexOfLowPower = CursorUtil.getColumnIndexOrThrow(_cursor, "lowPower");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      // The list is pre-sized to the row count. When no rows match, the method returns an empty
      // list, never null.
      final List<ProvisionedMeshNode> _result = new ArrayList<ProvisionedMeshNode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProvisionedMeshNode _item;
        final NetworkTransmitSettings _tmpNetworkTransmitSettings;
        // The settings object is left null only when both of its columns are NULL, which matches
        // what bind() writes for a null object. If just one column is NULL, an object is still
        // built, with that field read through getInt.
        if (_cursor.isNull(_cursorIndexOfNetworkTransmitCount) && _cursor.isNull(_cursorIndexOfNetworkIntervalSteps)) {
          _tmpNetworkTransmitSettings = null;
        } else {
          final int _tmpNetworkTransmitCount;
          _tmpNetworkTransmitCount = _cursor.getInt(_cursorIndexOfNetworkTransmitCount);
          final int _tmpNetworkIntervalSteps;
          _tmpNetworkIntervalSteps = _cursor.getInt(_cursorIndexOfNetworkIntervalSteps);
          _tmpNetworkTransmitSettings = new NetworkTransmitSettings(_tmpNetworkTransmitCount,_tmpNetworkIntervalSteps);
        }
        final RelaySettings _tmpRelaySettings;
        // Same rule for relay settings: the object is null only if all three relay columns are
        // NULL. Otherwise it is rebuilt from state, transmit count and interval steps.
        if (_cursor.isNull(_cursorIndexOfRelayState) && _cursor.isNull(_cursorIndexOfRelayTransmitCount) && _cursor.isNull(_cursorIndexOfRelayIntervalSteps)) {
          _tmpRelaySettings = null;
        } else {
          final int _tmpRelayState;
          _tmpRelayState = _cursor.getInt(_cursorIndexOfRelayState);
          final int _tmpRelayTransmitCount;
          _tmpRelayTransmitCount = _cursor.getInt(_cursorIndexOfRelayTransmitCount);
          final int _tmpRelayIntervalSteps;
          _tmpRelayIntervalSteps = _cursor.getInt(_cursorIndexOfRelayIntervalSteps);
          _tmpRelaySettings = new RelaySettings(_tmpRelayState,_tmpRelayTransmitCount,_tmpRelayIntervalSteps);
        }
        final Features _tmpNodeFeatures;
        // Features are null only when all four columns are NULL. For example, friend=1,
        // lowPower=NULL, proxy=NULL and relay=NULL still produces a Features object.
        if (_cursor.isNull(_cursorIndexOfFriend) && _cursor.isNull(_cursorIndexOfLowPower) && _cursor.isNull(_cursorIndexOfProxy) && _cursor.isNull(_cursorIndexOfRelay)) {
          _tmpNodeFeatures = null;
        } else {
          final int _tmpFriend;
          _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
          final int _tmpLowPower;
          _tmpLowPower = _cursor.getInt(_cursorIndexOfLowPower);
          final int _tmpProxy;
          _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
          final int _tmpRelay;
          _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
          _tmpNodeFeatures = new Features(_tmpFriend,_tmpLowPower,_tmpProxy,_tmpRelay);
        }
        // The node starts from its no-argument constructor and is filled entirely through setters
        // and the public timestamp field. Any state not stored in a column keeps the constructor's
        // default.
        _item = new ProvisionedMeshNode();
        _item.mTimeStampInMillis = _cursor.getLong(_cursorIndexOfMTimeStampInMillis);
        final String _tmpNodeName;
        _tmpNodeName = _cursor.getString(_cursorIndexOfNodeName);
        _item.setNodeName(_tmpNodeName);
        final Integer _tmpTtl;
        // TTL is checked with isNull first, so a stored NULL comes back as a null Integer rather
        // than 0.
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getInt(_cursorIndexOfTtl);
        }
        _item.setTtl(_tmpTtl);
        final boolean _tmpBlackListed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlackListed);
        // Any nonzero integer counts as true. For example, 1 reads as true and 0 reads as false,
        // mirroring the 1/0 written by bind().
        _tmpBlackListed = _tmp != 0;
        _item.setBlackListed(_tmpBlackListed);
        final Boolean _tmpSecureNetworkBeaconSupported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSecureNetworkBeaconSupported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSecureNetworkBeaconSupported);
        }
        // Restores the three-state flag. NULL gives null, 0 gives false, and any other value gives
        // true.
        _tmpSecureNetworkBeaconSupported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setSecureNetworkBeaconSupported(_tmpSecureNetworkBeaconSupported);
        final String _tmpMeshUuid;
        _tmpMeshUuid = _cursor.getString(_cursorIndexOfMeshUuid);
        _item.setMeshUuid(_tmpMeshUuid);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final int _tmpSecurity;
        _tmpSecurity = _cursor.getInt(_cursorIndexOfSecurity);
        _item.setSecurity(_tmpSecurity);
        final int _tmpUnicastAddress;
        _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
        _item.setUnicastAddress(_tmpUnicastAddress);
        final boolean _tmpIsConfigured;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfigured);
        _tmpIsConfigured = _tmp_2 != 0;
        _item.setConfigured(_tmpIsConfigured);
        final byte[] _tmpDeviceKey;
        // The device key is read back as the same byte array stored by bindBlob.
        _tmpDeviceKey = _cursor.getBlob(_cursorIndexOfDeviceKey);
        _item.setDeviceKey(_tmpDeviceKey);
        final int _tmpIvIndex;
        // The IV index and sequence number were bound as long but are read back with getInt, so
        // the round trip keeps only int-sized values.
        _tmpIvIndex = _cursor.getInt(_cursorIndexOfIvIndex);
        _item.setIvIndex(_tmpIvIndex);
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        _item.setSequenceNumber(_tmpSequenceNumber);
        final Integer _tmpCompanyIdentifier;
        // Each nullable identifier is tested with isNull before getInt, so a NULL column becomes a
        // null Integer rather than a number.
        if (_cursor.isNull(_cursorIndexOfCompanyIdentifier)) {
          _tmpCompanyIdentifier = null;
        } else {
          _tmpCompanyIdentifier = _cursor.getInt(_cursorIndexOfCompanyIdentifier);
        }
        _item.setCompanyIdentifier(_tmpCompanyIdentifier);
        final Integer _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getInt(_cursorIndexOfProductIdentifier);
        }
        _item.setProductIdentifier(_tmpProductIdentifier);
        final Integer _tmpVersionIdentifier;
        if (_cursor.isNull(_cursorIndexOfVersionIdentifier)) {
          _tmpVersionIdentifier = null;
        } else {
          _tmpVersionIdentifier = _cursor.getInt(_cursorIndexOfVersionIdentifier);
        }
        _item.setVersionIdentifier(_tmpVersionIdentifier);
        final Integer _tmpCrpl;
        if (_cursor.isNull(_cursorIndexOfCrpl)) {
          _tmpCrpl = null;
        } else {
          _tmpCrpl = _cursor.getInt(_cursorIndexOfCrpl);
        }
        _item.setCrpl(_tmpCrpl);
        final List<NodeKey> _tmpMAddedNetKeys;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMAddedNetKeys);
        // Network keys are decoded from the JSON text written by nodeKeysToJson. The converter
        // receives whatever getString returned, including null for a NULL column.
        _tmpMAddedNetKeys = MeshTypeConverters.fromJsonToNodeKeys(_tmp_3);
        _item.setAddedNetKeys(_tmpMAddedNetKeys);
        final List<NodeKey> _tmpMAddedAppKeys;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMAddedAppKeys);
        _tmpMAddedAppKeys = MeshTypeConverters.fromJsonToNodeKeys(_tmp_4);
        _item.setAddedAppKeys(_tmpMAddedAppKeys);
        final Map<Integer, Element> _tmpMElements;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfMElements);
        // Elements are decoded through the instance converter, turning the JSON text back into the
        // element map keyed by Integer.
        _tmpMElements = __meshTypeConverters.fromJsonToElements(_tmp_5);
        _item.setElements(_tmpMElements);
        // The nested objects built before the node existed are attached last. Each one may be
        // null, according to the all-NULL checks above.
        _item.setNetworkTransmitSettings(_tmpNetworkTransmitSettings);
        _item.setRelaySettings(_tmpRelaySettings);
        _item.setNodeFeatures(_tmpNodeFeatures);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so a converter exception
      // partway through the rows does not leak either resource.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as loadMeshNodes, but the filter uses SQL `IS`. A null meshUuid therefore returns
   * the rows whose mesh_uuid is NULL instead of an empty list; for a non-null value, `IS` and `==`
   * select the same rows.
   */
  @Override
  public List<ProvisionedMeshNode> getNodes(final String meshUuid) {
    final String _sql = "SELECT * from nodes WHERE mesh_uuid IS ?";
    // Pooled one-argument query, released in the finally block at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (meshUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meshUuid);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read without a cancellation signal. It must be closed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMTimeStampInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final int _cursorIndexOfBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklisted");
      final int _cursorIndexOfSecureNetworkBeaconSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "secureNetworkBeacon");
      final int _cursorIndexOfMeshUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_uuid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfSecurity = CursorUtil.getColumnIndexOrThrow(_cursor, "security");
      final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
      final int _cursorIndexOfIsConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "configured");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "device_key");
      final int _cursorIndexOfIvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_index");
      // The column lookups repeat those in loadMeshNodes, so a renamed column has to be changed in
      // both readers.
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_number");
      final int _cursorIndexOfCompanyIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfVersionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfCrpl = CursorUtil.getColumnIndexOrThrow(_cursor, "crpl");
      final int _cursorIndexOfMAddedNetKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "netKeys");
      final int _cursorIndexOfMAddedAppKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "appKeys");
      final int _cursorIndexOfMElements = CursorUtil.getColumnIndexOrThrow(_cursor, "mElements");
      final int _cursorIndexOfNetworkTransmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "networkTransmitCount");
      final int _cursorIndexOfNetworkIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "networkIntervalSteps");
      final int _cursorIndexOfRelayState = CursorUtil.getColumnIndexOrThrow(_cursor, "relayState");
      final int _cursorIndexOfRelayTransmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "relayTransmitCount");
      final int _cursorIndexOfRelayIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "relayIntervalSteps");
      final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
      final int _cursorIndexOfLowPower = CursorUtil.getColumnIndexOrThrow(_cursor, "lowPower");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      // Pre-sized to the number of matching rows. No match gives an empty list.
      final List<ProvisionedMeshNode> _result = new ArrayList<ProvisionedMeshNode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProvisionedMeshNode _item;
        final NetworkTransmitSettings _tmpNetworkTransmitSettings;
        // The transmit settings stay null only when both columns are NULL. A single non-NULL
        // column is enough to build the object.
        if (_cursor.isNull(_cursorIndexOfNetworkTransmitCount) && _cursor.isNull(_cursorIndexOfNetworkIntervalSteps)) {
          _tmpNetworkTransmitSettings = null;
        } else {
          final int _tmpNetworkTransmitCount;
          _tmpNetworkTransmitCount = _cursor.getInt(_cursorIndexOfNetworkTransmitCount);
          final int _tmpNetworkIntervalSteps;
          _tmpNetworkIntervalSteps = _cursor.getInt(_cursorIndexOfNetworkIntervalSteps);
          _tmpNetworkTransmitSettings = new NetworkTransmitSettings(_tmpNetworkTransmitCount,_tmpNetworkIntervalSteps);
        }
        final RelaySettings _tmpRelaySettings;
        // Relay settings are null only if all three relay columns are NULL.
        if (_cursor.isNull(_cursorIndexOfRelayState) && _cursor.isNull(_cursorIndexOfRelayTransmitCount) && _cursor.isNull(_cursorIndexOfRelayIntervalSteps)) {
          _tmpRelaySettings = null;
        } else {
          final int _tmpRelayState;
          _tmpRelayState = _cursor.getInt(_cursorIndexOfRelayState);
          final int _tmpRelayTransmitCount;
          _tmpRelayTransmitCount = _cursor.getInt(_cursorIndexOfRelayTransmitCount);
          final int _tmpRelayIntervalSteps;
          _tmpRelayIntervalSteps = _cursor.getInt(_cursorIndexOfRelayIntervalSteps);
          _tmpRelaySettings = new RelaySettings(_tmpRelayState,_tmpRelayTransmitCount,_tmpRelayIntervalSteps);
        }
        final Features _tmpNodeFeatures;
        // Features are rebuilt unless all four feature columns are NULL.
        if (_cursor.isNull(_cursorIndexOfFriend) && _cursor.isNull(_cursorIndexOfLowPower) && _cursor.isNull(_cursorIndexOfProxy) && _cursor.isNull(_cursorIndexOfRelay)) {
          _tmpNodeFeatures = null;
        } else {
          final int _tmpFriend;
          _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
          final int _tmpLowPower;
          _tmpLowPower = _cursor.getInt(_cursorIndexOfLowPower);
          final int _tmpProxy;
          _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
          final int _tmpRelay;
          _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
          _tmpNodeFeatures = new Features(_tmpFriend,_tmpLowPower,_tmpProxy,_tmpRelay);
        }
        // The node is built the same way as in loadMeshNodes: a no-argument constructor followed
        // by setters for each column.
        _item = new ProvisionedMeshNode();
        _item.mTimeStampInMillis = _cursor.getLong(_cursorIndexOfMTimeStampInMillis);
        final String _tmpNodeName;
        _tmpNodeName = _cursor.getString(_cursorIndexOfNodeName);
        _item.setNodeName(_tmpNodeName);
        final Integer _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getInt(_cursorIndexOfTtl);
        }
        _item.setTtl(_tmpTtl);
        final boolean _tmpBlackListed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlackListed);
        // A nonzero integer reads as true for the blacklisted flag.
        _tmpBlackListed = _tmp != 0;
        _item.setBlackListed(_tmpBlackListed);
        final Boolean _tmpSecureNetworkBeaconSupported;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSecureNetworkBeaconSupported)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSecureNetworkBeaconSupported);
        }
        // The beacon flag returns as null, false or true, according to whether the column is NULL,
        // 0 or nonzero.
        _tmpSecureNetworkBeaconSupported = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setSecureNetworkBeaconSupported(_tmpSecureNetworkBeaconSupported);
        final String _tmpMeshUuid;
        _tmpMeshUuid = _cursor.getString(_cursorIndexOfMeshUuid);
        _item.setMeshUuid(_tmpMeshUuid);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final int _tmpSecurity;
        _tmpSecurity = _cursor.getInt(_cursorIndexOfSecurity);
        _item.setSecurity(_tmpSecurity);
        final int _tmpUnicastAddress;
        _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
        _item.setUnicastAddress(_tmpUnicastAddress);
        final boolean _tmpIsConfigured;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfigured);
        _tmpIsConfigured = _tmp_2 != 0;
        _item.setConfigured(_tmpIsConfigured);
        final byte[] _tmpDeviceKey;
        _tmpDeviceKey = _cursor.getBlob(_cursorIndexOfDeviceKey);
        _item.setDeviceKey(_tmpDeviceKey);
        final int _tmpIvIndex;
        _tmpIvIndex = _cursor.getInt(_cursorIndexOfIvIndex);
        _item.setIvIndex(_tmpIvIndex);
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        _item.setSequenceNumber(_tmpSequenceNumber);
        final Integer _tmpCompanyIdentifier;
        if (_cursor.isNull(_cursorIndexOfCompanyIdentifier)) {
          _tmpCompanyIdentifier = null;
        } else {
          _tmpCompanyIdentifier = _cursor.getInt(_cursorIndexOfCompanyIdentifier);
        }
        _item.setCompanyIdentifier(_tmpCompanyIdentifier);
        final Integer _tmpProductIdentifier;
        if (_cursor.isNull(_cursorIndexOfProductIdentifier)) {
          _tmpProductIdentifier = null;
        } else {
          _tmpProductIdentifier = _cursor.getInt(_cursorIndexOfProductIdentifier);
        }
        _item.setProductIdentifier(_tmpProductIdentifier);
        final Integer _tmpVersionIdentifier;
        if (_cursor.isNull(_cursorIndexOfVersionIdentifier)) {
          _tmpVersionIdentifier = null;
        } else {
          _tmpVersionIdentifier = _cursor.getInt(_cursorIndexOfVersionIdentifier);
        }
        _item.setVersionIdentifier(_tmpVersionIdentifier);
        final Integer _tmpCrpl;
        // crpl keeps NULL as a null Integer, matching the nullable binding on write.
        if (_cursor.isNull(_cursorIndexOfCrpl)) {
          _tmpCrpl = null;
        } else {
          _tmpCrpl = _cursor.getInt(_cursorIndexOfCrpl);
        }
        _item.setCrpl(_tmpCrpl);
        final List<NodeKey> _tmpMAddedNetKeys;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMAddedNetKeys);
        _tmpMAddedNetKeys = MeshTypeConverters.fromJsonToNodeKeys(_tmp_3);
        _item.setAddedNetKeys(_tmpMAddedNetKeys);
        final List<NodeKey> _tmpMAddedAppKeys;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMAddedAppKeys);
        _tmpMAddedAppKeys = MeshTypeConverters.fromJsonToNodeKeys(_tmp_4);
        _item.setAddedAppKeys(_tmpMAddedAppKeys);
        final Map<Integer, Element> _tmpMElements;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfMElements);
        // Elements are decoded with the instance converter, just as in loadMeshNodes.
        _tmpMElements = __meshTypeConverters.fromJsonToElements(_tmp_5);
        _item.setElements(_tmpMElements);
        _item.setNetworkTransmitSettings(_tmpNetworkTransmitSettings);
        _item.setRelaySettings(_tmpRelaySettings);
        _item.setNodeFeatures(_tmpNodeFeatures);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled statement even
      // when row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
