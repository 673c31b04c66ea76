/*
 * Gives Room the DELETE that its deletion adapter runs for a TimerModel. The row is matched only
 * by its id, so the passed object's title and time play no part.
 */
package com.test.alarmclock.Database.Dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.test.alarmclock.Database.Model.TimerModel;

class TimerDeleteAdapter extends EntityDeletionOrUpdateAdapter<TimerModel> {
    public TimerDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `timer` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, TimerModel value) {
        stmt.bindLong(1, value.getRowId());
    }
}
