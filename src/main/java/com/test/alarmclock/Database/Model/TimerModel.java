package com.test.alarmclock.Database.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "timer")
public class TimerModel {
    /**
     * Room assigns rowId on insert when it is left at zero.
     */
    @PrimaryKey(autoGenerate = true)
    public int rowId;
    public final String label;
    public final String time;

    public TimerModel(String label, String time) {
        this.label = label;
        this.time = time;
    }
}
