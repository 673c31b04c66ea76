/*
 * Gives Room the INSERT and bindings for one WorldModel. An id of 0 becomes NULL through nullif,
 * and with OR ABORT a conflicting row makes the insert throw.
 */
package com.test.alarmclock.Database.Dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.test.alarmclock.Database.Model.WorldModel;

class WorldInsertAdapter extends EntityInsertionAdapter<WorldModel> {
    public WorldInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `world` (`id`,`zone`,`selected`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, WorldModel value) {
        stmt.bindLong(1, value.getRowId());
        if (value.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // The enabled flag is stored as 1 or 0, the same encoding that getSelected filters on and
        // that the callables read back as nonzero-is-true.
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp);
    }
}
