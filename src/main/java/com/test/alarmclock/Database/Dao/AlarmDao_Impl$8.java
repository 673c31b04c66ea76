package com.test.alarmclock.Database.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Count query behind getCategoryRemindersCount, rerun on each alarms invalidation.
 */
class AlarmDao_Impl$8 implements Callable<Integer> {
  public final AlarmDao_Impl dao;
  public final RoomSQLiteQuery query;

  public AlarmDao_Impl$8(AlarmDao_Impl dao, RoomSQLiteQuery query) {
    super();
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Integer call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final Integer _result;
      // COUNT(*) always returns exactly one non-null row, so the null branches are not reached
      // with this query.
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

  @Override
  public final void finalize() {
    query.release();
  }
}
