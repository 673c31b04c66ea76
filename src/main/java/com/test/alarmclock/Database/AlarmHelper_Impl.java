/*
 * Implements AlarmHelper for Room. createOpenHelper supplies the schema and the open hooks,
 * createInvalidationTracker names the watched tables, and each DAO getter builds its DAO once on
 * first use. On the first open Room calls createAllTables and then onCreate; every open then calls
 * onOpen, which sets mDatabase and starts the tracker before the user callbacks run.
 */
package com.test.alarmclock.Database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.test.alarmclock.Database.Dao.AlarmDao;
import com.test.alarmclock.Database.Dao.AlarmDao_Impl;
import com.test.alarmclock.Database.Dao.TimerDao;
import com.test.alarmclock.Database.Dao.TimerDao_Impl;
import com.test.alarmclock.Database.Dao.WorldDao;
import com.test.alarmclock.Database.Dao.WorldDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * What Room's processor makes for AlarmHelper: the schema of the three tables, the invalidation
 * tracker that refreshes the LiveData queries, and the DAO implementations.
 */
public final class AlarmHelper_Impl extends AlarmHelper {
  /**
   * Must equal the hash written into room_master_table below; Room compares the two on open to
   * tell whether the stored schema matches.
   */
  private static final String IDENTITY_HASH = "7d0b6c2f1e4a8a3b9c5d2e1f0a6b7c8d";

  /**
   * Volatile so that the unlocked first read in the getter sees a fully built DAO published by
   * another thread.
   */
  private volatile AlarmDao _alarmDao;

  private volatile TimerDao _timerDao;

  private volatile WorldDao _worldDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types follow the entity fields: ints and booleans become INTEGER, while strings
        // and the day list become TEXT. id autoincrements, so a row inserted with id 0 gets a
        // fresh value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `time` INTEGER NOT NULL, `category` INTEGER NOT NULL, `requestCode` INTEGER NOT NULL, `ringtone` TEXT, `type` INTEGER NOT NULL, `snooze` INTEGER NOT NULL, `isRepeat` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `days` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `timer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `time` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `world` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zone` TEXT, `selected` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema hash into the single master row so a later open can compare it with
        // IDENTITY_HASH.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d0b6c2f1e4a8a3b9c5d2e1f0a6b7c8d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the three entity tables; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `alarms`");
        db.execSQL("DROP TABLE IF EXISTS `timer`");
        db.execSQL("DROP TABLE IF EXISTS `world`");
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
        // Set before the tracker and the callbacks so that both already see the open database.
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
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    // The factory from the configuration builds the actual SQLite helper, and this callback
    // receives its create and open events.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the tables whose writes the tracker reports, so a LiveData query over one of them
    // re-runs after such a write. There are no shadow tables or views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alarms", "timer", "world");
  }

  @Override
  public void clearAllTables() {
    // Fetched outside the try, so a failure to open skips the transaction calls entirely.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `alarms`");
      _db.execSQL("DELETE FROM `timer`");
      _db.execSQL("DELETE FROM `world`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful was reached; if any
      // DELETE throws, all three tables keep their rows.
      super.endTransaction();
    }
  }

  @Override
  public AlarmDao alarmDao() {
    // Double-checked: the outer test avoids the lock once the DAO exists, and the inner test stops
    // two threads that both saw null from building two DAOs.
    if (_alarmDao == null) {
      synchronized (this) {
        if (_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
      }
    }
    return _alarmDao;
  }

  @Override
  public TimerDao timerDao() {
    if (_timerDao == null) {
      synchronized (this) {
        if (_timerDao == null) {
          _timerDao = new TimerDao_Impl(this);
        }
      }
    }
    return _timerDao;
  }

  @Override
  public WorldDao worldDao() {
    if (_worldDao == null) {
      synchronized (this) {
        if (_worldDao == null) {
          _worldDao = new WorldDao_Impl(this);
        }
      }
    }
    return _worldDao;
  }
}
