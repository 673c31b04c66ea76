package com.test.alarmclock.Database.Dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.Database.SubTaskConverters;

/**
 * Insert statement for AlarmModel. Each bind index follows the column list in createQuery, so a
 * column change needs both edited.
 */
class AlarmDao_Impl$1 extends EntityInsertionAdapter<AlarmModel> {
  public AlarmDao_Impl$1(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // nullif turns an id of 0 into NULL so SQLite assigns a fresh id. OR ABORT throws on a
    // constraint conflict.
    return "INSERT OR ABORT INTO `alarms` (`id`,`name`,`time`,`category`,`requestCode`,`ringtone`,`type`,`snooze`,`isRepeat`,`isActive`,`days`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, AlarmModel value) {
    // Bound as-is. An id of 0 means "assign new" because of nullif.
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
    _tmp_2 = SubTaskConverters.fromSubTaskList(value.days);
    if (_tmp_2 == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, _tmp_2);
    }
  }
}
