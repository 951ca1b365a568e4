/*
 * Room database implementation for the beacons table. createOpenHelper builds the SQLite helper,
 * whose delegate creates, drops, opens and validates the version 12 schema. The other overrides
 * give Room the invalidation tracker, the DAO, and the converter and migration lists. On open,
 * Room compares the hash stored in room_master_table with the one handed to RoomOpenHelper. After
 * migration it runs onValidateSchema. So the CREATE statement, the TableInfo columns and the hash
 * must change together.
 */
package kz.zenraria.app.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kz.zenraria.app.room.dao.BeaconDao;
import kz.zenraria.app.room.dao.BeaconDao_Impl;

/**
 * The database Room's builder loads by name: schema version 12 with the one beacons table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Set lazily by getBeaconDao. Being volatile, a thread that sees it non-null also sees the fully
  // built DAO.
  private volatile BeaconDao _beaconDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 12 is the schema version. A database file at any other version goes through migration before
    // onValidateSchema checks it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags must match onValidateSchema, or the next open
        // fails. id, the only key, uses AUTOINCREMENT, so SQLite never reuses a value after rows
        // are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `beacons` (`actorId` INTEGER NOT NULL, `notificationLink` TEXT NOT NULL, `notificationMessage` TEXT NOT NULL, `notificationTitle` TEXT NOT NULL, `maxRssi` INTEGER NOT NULL, `minRssi` INTEGER NOT NULL, `notificationDate` TEXT NOT NULL, `uid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row written here holds the identity hash that Room checks on every later open. It
        // must equal the first hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '215e137811f0586cc2aa53f052566665')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on destructive migration. The table is dropped and createAllTables rebuilds it, so
        // every stored beacon is lost, and the callbacks hear of it after the drop.
        db.execSQL("DROP TABLE IF EXISTS `beacons`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and tracking is started before the callbacks run, so callbacks
        // see a fully opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of beacons: 9 columns, all NOT NULL, with id at primary-key
        // position 1 and every other column at 0. There are no foreign keys or indices.
        // TableInfo.read returns what the file really holds.
        final HashMap<String, TableInfo.Column> _columnsBeacons = new HashMap<String, TableInfo.Column>(9);
        _columnsBeacons.put("actorId", new TableInfo.Column("actorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("notificationLink", new TableInfo.Column("notificationLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("notificationMessage", new TableInfo.Column("notificationMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("notificationTitle", new TableInfo.Column("notificationTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("maxRssi", new TableInfo.Column("maxRssi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("minRssi", new TableInfo.Column("minRssi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("notificationDate", new TableInfo.Column("notificationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeacons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeacons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeacons = new TableInfo("beacons", _columnsBeacons, _foreignKeysBeacons, _indicesBeacons);
        final TableInfo _existingBeacons = TableInfo.read(db, "beacons");
        // Any difference fails validation, such as a changed type, a nullable column or a missing
        // column. Room then refuses to open, reporting this Expected and Found text.
        if (!_infoBeacons.equals(_existingBeacons)) {
          return new RoomOpenHelper.ValidationResult(false, "beacons(kz.zenraria.app.room.entities.MagnumBeacon).\n"
                  + " Expected:\n" + _infoBeacons + "\n"
                  + " Found:\n" + _existingBeacons);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "215e137811f0586cc2aa53f052566665", "63cb69786b35627ecdc96fc95e9b4296");
    // Opens the file named in config through the configured factory, with the RoomOpenHelper above
    // handling create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only beacons is observed, with no shadow tables or views, so observable queries re-run after
    // writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "beacons");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, the checkpoint and VACUUM below block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in its own transaction, so either every row goes or none does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `beacons`");
      super.setTransactionSuccessful();
    } finally {
      // finally ends the transaction even if the delete throws. Without setTransactionSuccessful
      // the delete rolls back.
      super.endTransaction();
      // A full WAL checkpoint writes the emptied state into the main file before VACUUM shrinks
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BeaconDao.class, BeaconDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations, so version changes need migrations
    // given to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BeaconDao getBeaconDao() {
    // The fast path takes no lock once the DAO exists. The second check under the lock stops two
    // threads from each building one.
    if (_beaconDao != null) {
      return _beaconDao;
    } else {
      synchronized(this) {
        if(_beaconDao == null) {
          _beaconDao = new BeaconDao_Impl(this);
        }
        return _beaconDao;
      }
    }
  }
}
