/*
 * Stores and reads MagnumBeacon rows in the beacons table of a Room database. The constructor
 * prepares three entity adapters and one shared delete statement, all bound to the same database.
 * Each write runs inside a transaction that is begun, marked successful only if the work did not
 * throw, and ended in a finally block. insert, update and deleteAll are suspending calls run
 * through CoroutinesRoom, while deleteBeacon and both queries block the caller. Reads map each
 * cursor row back into a MagnumBeacon by column name and set the id after construction.
 */
package kz.zenraria.app.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kz.zenraria.app.room.entities.MagnumBeacon;

public final class BeaconDao_Impl implements BeaconDao {
  /**
   * Database that every adapter and statement below is bound to; it is also used to begin and end
   * each transaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes all nine columns of a beacon; it is built once and reused by every insert call.
   */
  private final EntityInsertionAdapter<MagnumBeacon> __insertionAdapterOfMagnumBeacon;

  private final EntityDeletionOrUpdateAdapter<MagnumBeacon> __deletionAdapterOfMagnumBeacon;

  private final EntityDeletionOrUpdateAdapter<MagnumBeacon> __updateAdapterOfMagnumBeacon;

  /**
   * Reusable DELETE FROM beacons statement; it must be acquired before use and released afterwards
   * so it can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BeaconDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMagnumBeacon = new EntityInsertionAdapter<MagnumBeacon>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate id, abort the statement
        // with an exception instead of replacing the row. nullif(?, 0) turns an id of 0 into NULL,
        // so a beacon with id 0 is not written with the literal key 0, while an id of 7 is written
        // as 7.
        return "INSERT OR ABORT INTO `beacons` (`actorId`,`notificationLink`,`notificationMessage`,`notificationTitle`,`maxRssi`,`minRssi`,`notificationDate`,`uid`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MagnumBeacon entity) {
        // Parameter indexes follow the column list of the query, from 1 for actorId through 9 for
        // id; each nullable string field is stored as SQL NULL when it is null.
        statement.bindLong(1, entity.getActorId());
        if (entity.getNotificationLink() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNotificationLink());
        }
        if (entity.getNotificationMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNotificationMessage());
        }
        if (entity.getNotificationTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNotificationTitle());
        }
        statement.bindLong(5, entity.getMaxRssi());
        statement.bindLong(6, entity.getMinRssi());
        if (entity.getNotificationDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNotificationDate());
        }
        if (entity.getUid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUid());
        }
        statement.bindLong(9, entity.getId());
      }
    };
    this.__deletionAdapterOfMagnumBeacon = new EntityDeletionOrUpdateAdapter<MagnumBeacon>(__db) {
      @Override
      public String createQuery() {
        // Matches only on id, so the other fields of the passed beacon play no part in which row
        // is removed; an id with no row deletes nothing.
        return "DELETE FROM `beacons` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MagnumBeacon entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMagnumBeacon = new EntityDeletionOrUpdateAdapter<MagnumBeacon>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once in SET and once in WHERE, and both get the same value. The
        // row's key therefore never changes, and a beacon whose id matches no row updates nothing.
        return "UPDATE OR ABORT `beacons` SET `actorId` = ?,`notificationLink` = ?,`notificationMessage` = ?,`notificationTitle` = ?,`maxRssi` = ?,`minRssi` = ?,`notificationDate` = ?,`uid` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MagnumBeacon entity) {
        statement.bindLong(1, entity.getActorId());
        if (entity.getNotificationLink() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNotificationLink());
        }
        if (entity.getNotificationMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNotificationMessage());
        }
        if (entity.getNotificationTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNotificationTitle());
        }
        statement.bindLong(5, entity.getMaxRssi());
        statement.bindLong(6, entity.getMinRssi());
        if (entity.getNotificationDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNotificationDate());
        }
        if (entity.getUid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUid());
        }
        statement.bindLong(9, entity.getId());
        // Index 10 fills the WHERE clause with the same id that index 9 wrote into SET.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM beacons";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final MagnumBeacon magnumBeacon,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the block in a transaction context through CoroutinesRoom; the value
    // returned to the caller belongs to the suspending-call protocol driven by the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMagnumBeacon.insert(magnumBeacon);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteBeacon(final MagnumBeacon magnumBeacon) {
    // Blocking method: it checks that it is not called from inside a suspending transaction, then
    // deletes within its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMagnumBeacon.handle(magnumBeacon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final MagnumBeacon magnumBeacon,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the prepared UPDATE with the beacon's fields; the count of changed rows it
          // yields is not used here.
          __updateAdapterOfMagnumBeacon.handle(magnumBeacon);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction and released in finally after
        // endTransaction, so it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row in one statement; an empty table is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<MagnumBeacon> getAllBeacons() {
    final String _sql = "SELECT * FROM beacons";
    // The zero means no bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking read inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly, without first copying it into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // rather than letting a field be read from the wrong column.
      final int _cursorIndexOfActorId = CursorUtil.getColumnIndexOrThrow(_cursor, "actorId");
      final int _cursorIndexOfNotificationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationLink");
      final int _cursorIndexOfNotificationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationMessage");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationTitle");
      final int _cursorIndexOfMaxRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRssi");
      final int _cursorIndexOfMinRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "minRssi");
      final int _cursorIndexOfNotificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDate");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count; an empty table returns an empty list, never null.
      final List<MagnumBeacon> _result = new ArrayList<MagnumBeacon>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpActorId;
        _tmpActorId = _cursor.getLong(_cursorIndexOfActorId);
        final String _tmpNotificationLink;
        // Each nullable text column is checked with isNull first, so a stored NULL becomes null in
        // the entity.
        if (_cursor.isNull(_cursorIndexOfNotificationLink)) {
          _tmpNotificationLink = null;
        } else {
          _tmpNotificationLink = _cursor.getString(_cursorIndexOfNotificationLink);
        }
        final String _tmpNotificationMessage;
        if (_cursor.isNull(_cursorIndexOfNotificationMessage)) {
          _tmpNotificationMessage = null;
        } else {
          _tmpNotificationMessage = _cursor.getString(_cursorIndexOfNotificationMessage);
        }
        final String _tmpNotificationTitle;
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        final int _tmpMaxRssi;
        _tmpMaxRssi = _cursor.getInt(_cursorIndexOfMaxRssi);
        final int _tmpMinRssi;
        _tmpMinRssi = _cursor.getInt(_cursorIndexOfMinRssi);
        final String _tmpNotificationDate;
        if (_cursor.isNull(_cursorIndexOfNotificationDate)) {
          _tmpNotificationDate = null;
        } else {
          _tmpNotificationDate = _cursor.getString(_cursorIndexOfNotificationDate);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final MagnumBeacon _item;
        // The constructor takes every column except id, which is applied afterwards through setId.
        _item = new MagnumBeacon(_tmpActorId,_tmpNotificationLink,_tmpNotificationMessage,_tmpNotificationTitle,_tmpMaxRssi,_tmpMinRssi,_tmpNotificationDate,_tmpUid);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query object are freed in finally, so an exception while mapping still releases
      // them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the beacon whose uid equals search, or null when no row matches.
   */
  @Override
  public MagnumBeacon findBeaconByUId(final String search) {
    final String _sql = "SELECT * FROM beacons WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search binds NULL, and uid = NULL is never true in SQL, so the method then returns
    // null.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActorId = CursorUtil.getColumnIndexOrThrow(_cursor, "actorId");
      final int _cursorIndexOfNotificationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationLink");
      final int _cursorIndexOfNotificationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationMessage");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationTitle");
      final int _cursorIndexOfMaxRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRssi");
      final int _cursorIndexOfMinRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "minRssi");
      final int _cursorIndexOfNotificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDate");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final MagnumBeacon _result;
      // Only the first row is mapped; if several rows share a uid, which one comes first is not
      // fixed, since the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final long _tmpActorId;
        _tmpActorId = _cursor.getLong(_cursorIndexOfActorId);
        final String _tmpNotificationLink;
        if (_cursor.isNull(_cursorIndexOfNotificationLink)) {
          _tmpNotificationLink = null;
        } else {
          _tmpNotificationLink = _cursor.getString(_cursorIndexOfNotificationLink);
        }
        final String _tmpNotificationMessage;
        if (_cursor.isNull(_cursorIndexOfNotificationMessage)) {
          _tmpNotificationMessage = null;
        } else {
          _tmpNotificationMessage = _cursor.getString(_cursorIndexOfNotificationMessage);
        }
        final String _tmpNotificationTitle;
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        final int _tmpMaxRssi;
        _tmpMaxRssi = _cursor.getInt(_cursorIndexOfMaxRssi);
        final int _tmpMinRssi;
        _tmpMinRssi = _cursor.getInt(_cursorIndexOfMinRssi);
        final String _tmpNotificationDate;
        if (_cursor.isNull(_cursorIndexOfNotificationDate)) {
          _tmpNotificationDate = null;
        } else {
          _tmpNotificationDate = _cursor.getString(_cursorIndexOfNotificationDate);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result = new MagnumBeacon(_tmpActorId,_tmpNotificationLink,_tmpNotificationMessage,_tmpNotificationTitle,_tmpMaxRssi,_tmpMinRssi,_tmpNotificationDate,_tmpUid);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters, because every field maps to a plain column type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
