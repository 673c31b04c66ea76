/*
 * Declares Room data access for the alarms table: inserts, deletes, reads and column updates of
 * AlarmModel rows. LiveData reads are re-emitted by Room when the table changes. By default, Room
 * rejects the plain-return methods if they are called on the main thread.
 */
package com.test.alarmclock.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.test.alarmclock.Database.Model.AlarmModel;

import java.util.List;

@Dao
public interface AlarmDao {
    @Insert
    void insert(AlarmModel alarm);

    @Query("select * from alarms")
    LiveData<List<AlarmModel>> getAllAlarms();

    /**
     * Returns the same rows as getAllAlarms but directly, for callers that cannot observe
     * LiveData.
     */
    @Query("select * from alarms")
    List<AlarmModel> getBootAllAlarms();

    @Delete
    void delete(AlarmModel alarm);

    @Query("update alarms set isActive = :value where id = :id")
    void setActive(int id, boolean value);

    /**
     * Matches rows by requestCode rather than id, so every row sharing that code is updated.
     */
    @Query("update alarms set isActive = :value where requestCode = :requestCode")
    void afterAlarm(int requestCode, boolean value);

    @Query("select * from alarms where category = :id")
    LiveData<List<AlarmModel>> getCategoryReminders(int id);

    @Query("select count(*) from alarms where category =:id")
    LiveData<Integer> getCategoryRemindersCount(int id);

    @Query("UPDATE alarms SET name = :name, time = :time, category = :category, requestCode = :requestCode, ringtone =:ringtone, type =:type, snooze =:snooze , isRepeat =:isRepeat, isActive =:isActive, days =:days WHERE id =:id")
    void editData(int id, String name, long time, int category, int requestCode, String  ringtone, int type, int snooze, boolean isRepeat, boolean isActive, List<Integer> days);

    /**
     * Room returns null when no row has this requestCode.
     */
    @Query("select * from alarms WHERE requestCode = :requestCode")
    AlarmModel getSingleData(int requestCode);
}
