/*
 * One alarm as stored in the alarms table. Each public field is a column of the same name, and the
 * constructor fills every field except id.
 */
package com.test.alarmclock.Database.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * One alarm row. Serializable so that it can travel in an Intent to the edit screen.
 */
@Entity(tableName = "alarms")
public class AlarmModel implements Serializable {
    /**
     * Left at 0 by the constructor; autoGenerate makes Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public long time;
    public int category;
    public int requestCode;
    public String ringtone;
    public int type;
    public int snooze;
    /**
     * Stored as INTEGER 0 or 1.
     */
    public boolean isRepeat;
    public boolean isActive;
    /**
     * Seven 0/1 flags, Sunday first.
     */
    public List<Integer> days;

    /**
     * Keeps the given days list itself, without copying, so later changes to the caller's list
     * show up in this alarm.
     */
    public AlarmModel(String name, long time, int category, int requestCode, String ringtone, int type, int snooze,
                      boolean isRepeat, boolean isActive, List<Integer> days) {
        this.name = name;
        this.time = time;
        this.category = category;
        this.requestCode = requestCode;
        this.ringtone = ringtone;
        this.type = type;
        this.snooze = snooze;
        this.isRepeat = isRepeat;
        this.isActive = isActive;
        this.days = days;
    }
}
