/*
 * Supplies the shared UPDATE for WorldDao_Impl.setSelection, which binds the flag as 1 or 0 in
 * parameter 1 and the id in parameter 2.
 */
package com.test.alarmclock.Database.Dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class WorldUpdateStatement extends SharedSQLiteStatement {
    public WorldUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String _query = "UPDATE world SET selected = ? WHERE id = ?";
        return _query;
    }
}
