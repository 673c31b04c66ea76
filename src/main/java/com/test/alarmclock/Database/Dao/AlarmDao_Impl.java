/*
 * Implements AlarmDao over the alarms table of a Room database. Writes go through one insertion
 * adapter, one deletion adapter and three shared UPDATE statements, each run in its own
 * transaction. Reads either run at once on the calling thread or are wrapped in callables that
 * Room's invalidation tracker reruns whenever the alarms table changes. Every read maps a row to
 * AlarmModel the same way: 0/1 integers become booleans, the days string goes back through
 * SubTaskConverters, and the id is set after construction. Statement and query objects are
 * released after the call, or, for observed queries, when their callable is finalized.
 */
package com.test.alarmclock.Database.Dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.Database.SubTaskConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All adapters and statements are built on the one database passed to the constructor, so writes
 * made through them are seen by that database's invalidation tracker, which drives the LiveData
 * reads below.
 */
public final class AlarmDao_Impl implements AlarmDao {
  /**
   * Public so the nested callables can query through dao.__db.
   */
  public final RoomDatabase __db;

  /**
   * Inserts AlarmModel rows; see InsertAdapter for the column order and how an id of 0 is handled.
   */
  public final EntityInsertionAdapter __insertionAdapterOfAlarmModel;

  /**
   * Deletes by primary key only; every other field of the passed model is ignored.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAlarmModel;

  /**
   * Toggles isActive for one alarm chosen by id.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetActive;

  /**
   * Toggles isActive for every row with a given requestCode.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetActiveByRequestCode;

  /**
   * Rewrites every column except id for one row.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAlarm;

  /**
   * The AlarmHelper is stored as the RoomDatabase. Each helper object is created once here and
   * reused by every later call.
   */
  public AlarmDao_Impl(AlarmHelper __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmModel = new InsertAdapter(__db);
    this.__deletionAdapterOfAlarmModel = new DeleteAdapter(__db);
    this.__preparedStmtOfSetActive = new SetActiveStatement(__db);
    this.__preparedStmtOfSetActiveByRequestCode = new SetActiveByRequestCodeStatement(__db);
    this.__preparedStmtOfUpdateAlarm = new UpdateAlarmStatement(__db);
  }

  @Override
  public final void insert(final AlarmModel alarmModel) {
    // Throws if called from inside a suspending Room transaction, because this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing. If insert throws, for example from OR ABORT
    // on a duplicate id, setTransactionSuccessful is skipped and endTransaction rolls the change
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlarmModel.insert(alarmModel);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert succeeded, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public final void delete(final AlarmModel alarmModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only value.id. A model whose id matches no row deletes nothing and raises no
      // error.
      __deletionAdapterOfAlarmModel.handle(alarmModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void setActive(final int id, final boolean isActive) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be released in the finally block so
    // the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetActive.acquire();
    int _argIndex = 1;
    final int _tmp;
    // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below turn
    // any non-zero value back into true.
    _tmp = isActive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Parameter 2 is the WHERE id. An id with no row updates nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the shared statement is not rebound while it
      // is still in use.
      __preparedStmtOfSetActive.release(_stmt);
    }
  }

  @Override
  public final void afterAlarm(final int requestCode, final boolean isActive) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetActiveByRequestCode.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isActive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, requestCode);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetActiveByRequestCode.release(_stmt);
    }
  }

  /**
   * Overwrites every column except id with the given values. Bind positions 1 to 10 must match the
   * SET list in UpdateAlarmStatement, and id goes last, at 11, for the WHERE clause. For example,
   * name "Wake" is bound at 1, the converted days string at 10 and the id at 11.
   */
  @Override
  public final void editData(final int id, final String name, final long time, final int category,
      final int requestCode, final String ringtone, final int type, final int snooze,
      final boolean isRepeat, final boolean isActive, final List<Integer> days) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlarm.acquire();
    int _argIndex = 1;
    // A null name is bound as SQL NULL rather than passed to bindString; ringtone and days follow
    // the same rule.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, category);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, requestCode);
    _argIndex = 5;
    if (ringtone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ringtone);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, snooze);
    _argIndex = 8;
    final int _tmp;
    _tmp = isRepeat ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 9;
    final int _tmp_1;
    _tmp_1 = isActive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 10;
    final String _tmp_2;
    // The days list is stored as one string column. When the converter returns null, the column is
    // set to NULL.
    _tmp_2 = SubTaskConverters.fromSubTaskList(days);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 11;
    // The id is only used to pick the row; it is never changed, while requestCode can be.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlarm.release(_stmt);
    }
  }

  /**
   * Looks up an alarm by requestCode rather than by id, synchronously on the calling thread. It
   * returns null when no row matches. When several rows share the code, only the first row the
   * cursor yields is returned.
   */
  @Override
  public final AlarmModel getSingleData(final int requestCode) {
    final String _sql = "SELECT * from alarms WHERE requestCode = ?";
    // Pooled query with one bind slot. It is released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestCode);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without first being copied, and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on column order. A missing
      // column throws IllegalArgumentException here instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requestCode");
      final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "snooze");
      final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final AlarmModel _result;
      // moveToFirst returns false on an empty result, which leads to the null return.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpRequestCode;
        _tmpRequestCode = _cursor.getInt(_cursorIndexOfRequestCode);
        final String _tmpRingtone;
        if (_cursor.isNull(_cursorIndexOfRingtone)) {
          _tmpRingtone = null;
        } else {
          _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpSnooze;
        _tmpSnooze = _cursor.getInt(_cursorIndexOfSnooze);
        final boolean _tmpIsRepeat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepeat);
        // Any non-zero integer reads as true: 1 gives true and 0 gives false.
        _tmpIsRepeat = _tmp != 0;
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        final List<Integer> _tmpDays;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDays);
        }
        // The stored days string, or null, is turned back into a List<Integer> by
        // SubTaskConverters.
        _tmpDays = SubTaskConverters.toSubTaskList(_tmp_2);
        _result = new AlarmModel(_tmpName,_tmpTime,_tmpCategory,_tmpRequestCode,_tmpRingtone,_tmpType,_tmpSnooze,_tmpIsRepeat,_tmpIsActive,_tmpDays);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The AlarmModel constructor takes no id, so the row key is set on the public field
        // afterwards. Without it, delete, which binds only id, would not target this row.
        _result.id = _tmpId;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that runs AllAlarmsCallable when observed and again after each write to the
   * alarms table, so observers get fresh lists without calling this method again.
   */
  @Override
  public final LiveData<List<AlarmModel>> getAllAlarms() {
    final String _sql = "SELECT * FROM alarms";
    // Not released here: the callable reruns this query on every refresh and releases it in its
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alarms"}, false, new AllAlarmsCallable(this, _statement));
  }

  /**
   * Synchronous snapshot of every alarm that blocks the calling thread for the whole query. Its
   * row mapping matches getSingleData.
   */
  @Override
  public final List<AlarmModel> getBootAllAlarms() {
    final String _sql = "SELECT * FROM alarms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requestCode");
      final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "snooze");
      final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      // The list is sized to the row count. An empty table yields an empty list, never null.
      final List<AlarmModel> _result = new ArrayList<AlarmModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final AlarmModel _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpRequestCode;
        _tmpRequestCode = _cursor.getInt(_cursorIndexOfRequestCode);
        final String _tmpRingtone;
        if (_cursor.isNull(_cursorIndexOfRingtone)) {
          _tmpRingtone = null;
        } else {
          _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpSnooze;
        _tmpSnooze = _cursor.getInt(_cursorIndexOfSnooze);
        final boolean _tmpIsRepeat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRepeat);
        _tmpIsRepeat = _tmp != 0;
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        final List<Integer> _tmpDays;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDays);
        }
        _tmpDays = SubTaskConverters.toSubTaskList(_tmp_2);
        _item = new AlarmModel(_tmpName,_tmpTime,_tmpCategory,_tmpRequestCode,_tmpRingtone,_tmpType,_tmpSnooze,_tmpIsRepeat,_tmpIsActive,_tmpDays);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        // The id is set before the item is added, for the same reason as in getSingleData.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same observed pattern as getAllAlarms, filtered by category. The category is bound
   * once here, so a different category needs a new call and a new LiveData.
   */
  @Override
  public final LiveData<List<AlarmModel>> getCategoryReminders(final int category) {
    final String _sql = "SELECT * FROM alarms WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    return __db.getInvalidationTracker().createLiveData(new String[]{"alarms"}, false, new CategoryRemindersCallable(this, _statement));
  }

  /**
   * Observed count of alarms in one category. It is recomputed after any change to alarms,
   * including changes to rows in other categories.
   */
  @Override
  public final LiveData<Integer> getCategoryRemindersCount(final int category) {
    final String _sql = "SELECT COUNT(*) FROM alarms WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    // As with the list queries, the bound statement lives as long as the callable and is released
    // in its finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alarms"}, false, new CategoryRemindersCountCallable(this, _statement));
  }

  /**
   * Maps one AlarmModel onto the INSERT statement. Bind positions 1 to 11 follow the column list
   * in createQuery.
   */
  static class InsertAdapter extends EntityInsertionAdapter<AlarmModel> {
    public InsertAdapter(RoomDatabase __db) {
      super(__db);
    }

    @Override
    public final String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL, so a model with id 0 is inserted without a fixed
      // id. A non-zero id is inserted as given, and OR ABORT makes a clash with an existing id
      // throw.
      return "INSERT OR ABORT INTO `alarms` (`id`,`name`,`time`,`category`,`requestCode`,`ringtone`,`type`,`snooze`,`isRepeat`,`isActive`,`days`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, AlarmModel value) {
      stmt.bindLong(1, value.id);
      if (value.name == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, value.name);
      }
      stmt.bindLong(3, value.time);
      stmt.bindLong(4, value.category);
      stmt.bindLong(5, value.requestCode);
      if (value.ringtone == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, value.ringtone);
      }
      stmt.bindLong(7, value.type);
      stmt.bindLong(8, value.snooze);
      final int _tmp;
      _tmp = value.isRepeat ? 1 : 0;
      stmt.bindLong(9, _tmp);
      final int _tmp_1;
      _tmp_1 = value.isActive ? 1 : 0;
      stmt.bindLong(10, _tmp_1);
      final String _tmp_2;
      // Same conversion as in editData: the days list becomes one string, and a null result is
      // stored as NULL.
      _tmp_2 = SubTaskConverters.fromSubTaskList(value.days);
      if (_tmp_2 == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, _tmp_2);
      }
    }
  }

  /**
   * Used for delete only; the WHERE clause matches on id alone.
   */
  static class DeleteAdapter extends EntityDeletionOrUpdateAdapter<AlarmModel> {
    public DeleteAdapter(RoomDatabase __db) {
      super(__db);
    }

    @Override
    public final String createQuery() {
      return "DELETE FROM `alarms` WHERE `id` = ?";
    }

    /**
     * Only id is bound, matching the single placeholder in createQuery.
     */
    @Override
    public final void bind(SupportSQLiteStatement stmt, AlarmModel value) {
      stmt.bindLong(1, value.id);
    }
  }

  /**
   * SharedSQLiteStatement compiles this SQL once and hands the same object to each acquire call.
   * Binds from setActive must therefore be finished and released before the next use.
   */
  static class SetActiveStatement extends SharedSQLiteStatement {
    public SetActiveStatement(RoomDatabase __db) {
      super(__db);
    }

    @Override
    public final String createQuery() {
      final String _query = "UPDATE alarms SET isActive = ? WHERE id = ?";
      return _query;
    }
  }

  /**
   * Parameter 1 is the new isActive value (1 or 0) and parameter 2 is the requestCode, as bound in
   * afterAlarm.
   */
  static class SetActiveByRequestCodeStatement extends SharedSQLiteStatement {
    public SetActiveByRequestCodeStatement(RoomDatabase __db) {
      super(__db);
    }

    @Override
    public final String createQuery() {
      final String _query = "UPDATE alarms SET isActive = ? WHERE requestCode = ?";
      return _query;
    }
  }

  /**
   * Parameter order is name, time, category, requestCode, ringtone, type, snooze, isRepeat,
   * isActive, days, then id. editData binds in exactly this order.
   */
  static class UpdateAlarmStatement extends SharedSQLiteStatement {
    public UpdateAlarmStatement(RoomDatabase __db) {
      super(__db);
    }

    @Override
    public final String createQuery() {
      final String _query = "UPDATE alarms SET name = ?, time = ?, category = ?, requestCode = ?, ringtone = ?, type = ?, snooze = ?, isRepeat = ?, isActive = ?, days = ? WHERE id =?";
      return _query;
    }
  }

  /**
   * Runs the full-table query each time the LiveData refreshes and maps every row to AlarmModel.
   * It keeps the query object for its whole life.
   */
  static class AllAlarmsCallable implements Callable<List<AlarmModel>> {
    public final AlarmDao_Impl dao;
    public final RoomSQLiteQuery query;

    public AllAlarmsCallable(AlarmDao_Impl dao, RoomSQLiteQuery query) {
      super();
      this.dao = dao;
      this.query = query;
    }

    @Override
    public final List<AlarmModel> call() throws Exception {
      // Queries through the outer DAO's database. The query is not released here because it is
      // reused on the next refresh.
      final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
      try {
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requestCode");
        int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        int _cursorIndexOfSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "snooze");
        int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
        int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
        int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final List<AlarmModel> _result = new ArrayList<AlarmModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AlarmModel _item;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final int _tmpCategory;
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
          final int _tmpRequestCode;
          _tmpRequestCode = _cursor.getInt(_cursorIndexOfRequestCode);
          final String _tmpRingtone;
          if (_cursor.isNull(_cursorIndexOfRingtone)) {
            _tmpRingtone = null;
          } else {
            _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSnooze;
          _tmpSnooze = _cursor.getInt(_cursorIndexOfSnooze);
          final boolean _tmpIsRepeat;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRepeat);
          _tmpIsRepeat = _tmp != 0;
          final boolean _tmpIsActive;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp_1 != 0;
          final List<Integer> _tmpDays;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDays)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDays);
          }
          _tmpDays = SubTaskConverters.toSubTaskList(_tmp_2);
          _item = new AlarmModel(_tmpName,_tmpTime,_tmpCategory,_tmpRequestCode,_tmpRingtone,_tmpType,_tmpSnooze,_tmpIsRepeat,_tmpIsActive,_tmpDays);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.id = _tmpId;
          _result.add(_item);
        }
        return _result;
      } finally {
        // Only the cursor is closed on each run.
        _cursor.close();
      }
    }

    /**
     * Returns the pooled query once the callable is garbage-collected, that is, after nothing,
     * including the LiveData, still holds it.
     */
    @Override
    public final void finalize() {
      query.release();
    }
  }

  /**
   * Same mapping as AllAlarmsCallable, but its query carries the category bound in
   * getCategoryReminders.
   */
  static class CategoryRemindersCallable implements Callable<List<AlarmModel>> {
    public final AlarmDao_Impl dao;
    public final RoomSQLiteQuery query;

    public CategoryRemindersCallable(AlarmDao_Impl dao, RoomSQLiteQuery query) {
      super();
      this.dao = dao;
      this.query = query;
    }

    @Override
    public final List<AlarmModel> call() throws Exception {
      // The bound category stays fixed across reruns, since the same query object is reused.
      final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
      try {
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requestCode");
        int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        int _cursorIndexOfSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "snooze");
        int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
        int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
        int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
        final List<AlarmModel> _result = new ArrayList<AlarmModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AlarmModel _item;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final int _tmpCategory;
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
          final int _tmpRequestCode;
          _tmpRequestCode = _cursor.getInt(_cursorIndexOfRequestCode);
          final String _tmpRingtone;
          if (_cursor.isNull(_cursorIndexOfRingtone)) {
            _tmpRingtone = null;
          } else {
            _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSnooze;
          _tmpSnooze = _cursor.getInt(_cursorIndexOfSnooze);
          final boolean _tmpIsRepeat;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRepeat);
          _tmpIsRepeat = _tmp != 0;
          final boolean _tmpIsActive;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp_1 != 0;
          final List<Integer> _tmpDays;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDays)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDays);
          }
          _tmpDays = SubTaskConverters.toSubTaskList(_tmp_2);
          _item = new AlarmModel(_tmpName,_tmpTime,_tmpCategory,_tmpRequestCode,_tmpRingtone,_tmpType,_tmpSnooze,_tmpIsRepeat,_tmpIsActive,_tmpDays);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.id = _tmpId;
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    @Override
    public final void finalize() {
      query.release();
    }
  }

  /**
   * Reads the single integer column of the COUNT query on each refresh.
   */
  static class CategoryRemindersCountCallable implements Callable<Integer> {
    public final AlarmDao_Impl dao;
    public final RoomSQLiteQuery query;

    public CategoryRemindersCountCallable(AlarmDao_Impl dao, RoomSQLiteQuery query) {
      super();
      this.dao = dao;
      this.query = query;
    }

    @Override
    public final Integer call() throws Exception {
      // The query is reused on later refreshes, so only the cursor is closed below.
      final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
      try {
        final Integer _result;
        // COUNT(*) returns one row even when nothing matches, so an empty category gives 0. The
        // null branches apply only if no row or a NULL value comes back.
        if(_cursor.moveToFirst()) {
          final Integer _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    /**
     * Releases the bound count query once the callable is garbage-collected.
     */
    @Override
    public final void finalize() {
      query.release();
    }
  }
}
