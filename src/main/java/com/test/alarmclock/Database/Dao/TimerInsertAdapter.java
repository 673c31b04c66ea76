/*
 * Gives Room the INSERT and the bindings for writing one TimerModel into the timer table. With OR
 * ABORT, a conflicting row makes the insert throw instead of replacing the existing row.
 */
package com.test.alarmclock.Database.Dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.test.alarmclock.Database.Model.TimerModel;

class TimerInsertAdapter extends EntityInsertionAdapter<TimerModel> {
    public TimerInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `timer` (`id`,`title`,`time`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, TimerModel value) {
        // Because of nullif in the query, an id of 0 reaches the table as NULL, while any other
        // id, such as 5, is stored as given.
        stmt.bindLong(1, value.getRowId());
        if (value.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTitle());
        }
        if (value.getTime() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getTime());
        }
    }
}
