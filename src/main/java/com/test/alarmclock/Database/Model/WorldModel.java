/*
 * Room entity for the "world" table, one row per zone name with a selected flag; the same fields
 * also map to Gson JSON keys.
 */
package com.test.alarmclock.Database.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "world")
public class WorldModel {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int rowId;
    /**
     * Gson and Room both use the key "zone" for this field, so JSON and table share one name.
     */
    @SerializedName("zone")
    @ColumnInfo(name = "zone")
    public final String name;
    @SerializedName("selected")
    @ColumnInfo(name = "selected")
    public final boolean enabled;

    public WorldModel(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
