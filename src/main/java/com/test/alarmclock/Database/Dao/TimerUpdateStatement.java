/*
 * Supplies the shared UPDATE for TimerDao_Impl.setNewTitle, which binds the title as parameter 1
 * and the id as parameter 2.
 */
package com.test.alarmclock.Database.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TimerUpdateStatement extends SharedSQLiteStatement {
    public TimerUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String _query = "UPDATE timer SET title = ? WHERE id = ?";
        return _query;
    }
}
