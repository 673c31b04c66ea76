package com.test.alarmclock.Database.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.Database.SubTaskConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Query body behind getCategoryReminders. The category was bound once before creation, so every
 * rerun reads the same category.
 */
class AlarmDao_Impl$7 implements Callable<List<AlarmModel>> {
  public final AlarmDao_Impl dao;
  public final RoomSQLiteQuery query;

  public AlarmDao_Impl$7(AlarmDao_Impl dao, RoomSQLiteQuery query) {
    super();
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final List<AlarmModel> call() throws Exception {
    // Each invalidation of alarms reruns this bound query with a new cursor.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Columns are looked up by name. A schema change without matching names throws here.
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
        // A NULL days column reaches the converter as null.
        _tmpDays = SubTaskConverters.toSubTaskList(_tmp_2);
        _item = new AlarmModel(_tmpName,_tmpTime,_tmpCategory,_tmpRequestCode,_tmpRingtone,_tmpType,_tmpSnooze,_tmpIsRepeat,_tmpIsActive,_tmpDays);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // id is set after construction because the constructor does not take it.
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The query itself stays open for later reruns.
      _cursor.close();
    }
  }

  /**
   * Releases the query only on garbage collection, not when observers detach.
   */
  @Override
  public final void finalize() {
    query.release();
  }
}
