package com.test.alarmclock.Database.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class AlarmDao_Impl$4 extends SharedSQLiteStatement {
  public AlarmDao_Impl$4(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // Matches on requestCode, so all rows sharing that code are updated.
    final String _query = "UPDATE alarms SET isActive = ? WHERE requestCode = ?";
    return _query;
  }
}
