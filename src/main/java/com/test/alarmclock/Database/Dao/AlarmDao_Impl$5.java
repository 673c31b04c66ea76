package com.test.alarmclock.Database.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class AlarmDao_Impl$5 extends SharedSQLiteStatement {
  public AlarmDao_Impl$5(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // Eleven placeholders. id is the last one and is bound at index 11 by editData.
    final String _query = "UPDATE alarms SET name = ?, time = ?, category = ?, requestCode = ?, ringtone = ?, type = ?, snooze = ?, isRepeat = ?, isActive = ?, days = ? WHERE id =?";
    return _query;
  }
}
