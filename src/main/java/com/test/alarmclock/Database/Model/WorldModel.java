package com.test.alarmclock.Database.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "world")
public class WorldModel {
    /**
     * Room fills rowId on insert, so new rows leave it at zero.
     */
    @PrimaryKey(autoGenerate = true)
    public int rowId;
    public final String name;
    public final boolean enabled;

    public WorldModel(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
