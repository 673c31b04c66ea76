/*
 * Room DAO for the timer table: inserts and deletes whole TimerModel rows, exposes all timers as
 * observed LiveData, and renames one timer chosen by id.
 */
package com.test.alarmclock.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.test.alarmclock.Database.Model.TimerModel;

import java.util.List;

@Dao
public interface TimerDao {
    @Insert
    void insert(TimerModel timerModel);

    @Delete
    void delete(TimerModel timerModel);

    @Query("SELECT * FROM timer")
    LiveData<List<TimerModel>> getAllTimers();

    @Query("UPDATE timer SET title = :title WHERE id = :id")
    void setNewTitle(int id, String title);
}
