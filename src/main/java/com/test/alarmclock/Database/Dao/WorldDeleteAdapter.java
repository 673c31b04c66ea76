/*
 * Gives Room the DELETE for a WorldModel. The row is matched only by its id, so the object's zone
 * name and selected flag do not affect which row is removed.
 */
package com.test.alarmclock.Database.Dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.test.alarmclock.Database.Model.WorldModel;

class WorldDeleteAdapter extends EntityDeletionOrUpdateAdapter<WorldModel> {
    public WorldDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `world` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, WorldModel value) {
        stmt.bindLong(1, value.getRowId());
    }
}
