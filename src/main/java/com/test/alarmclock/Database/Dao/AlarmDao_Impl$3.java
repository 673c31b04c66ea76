package com.test.alarmclock.Database.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class AlarmDao_Impl$3 extends SharedSQLiteStatement {
  public AlarmDao_Impl$3(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // Placeholder 1 is isActive and placeholder 2 is id, the order setActive binds.
    final String _query = "UPDATE alarms SET isActive = ? WHERE id = ?";
    return _query;
  }
}
