package com.test.alarmclock.Database.Dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.test.alarmclock.Database.Model.AlarmModel;

/**
 * Deletes by primary key alone. All other fields of the model are ignored.
 */
class AlarmDao_Impl$2 extends EntityDeletionOrUpdateAdapter<AlarmModel> {
  public AlarmDao_Impl$2(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `alarms` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, AlarmModel value) {
    stmt.bindLong(1, value.id);
  }
}
