package com.test.alarmclock.Database.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "timer")
public class TimerModel {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int rowId;
    /**
     * The label is stored in the "title" column, which is why its getter is named getTitle.
     */
    @ColumnInfo(name = "title")
    public final String label;
    public final String time;

    public TimerModel(String label, String time) {
        this.label = label;
        this.time = time;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getTitle() {
        return label;
    }

    public String getTime() {
        return time;
    }
}
