/*
 * A single Room database holds alarms, timers and world zones in the file alarm_db. getInstance
 * builds it once and hands the same object to every caller.
 */
package com.test.alarmclock.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.test.alarmclock.Database.Dao.AlarmDao;
import com.test.alarmclock.Database.Dao.TimerDao;
import com.test.alarmclock.Database.Dao.WorldDao;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.Database.Model.TimerModel;
import com.test.alarmclock.Database.Model.WorldModel;

/**
 * The app's database. Callers query it on the main thread too, so that is allowed.
 */
@Database(entities = {AlarmModel.class, TimerModel.class, WorldModel.class}, version = 1, exportSchema = false)
@TypeConverters(SubTaskConverters.class)
public abstract class AlarmHelper extends RoomDatabase {
    // Null until the first getInstance call.
    private static AlarmHelper instance;

    public abstract AlarmDao alarmDao();

    public abstract TimerDao timerDao();

    public abstract WorldDao worldDao();

    // Synchronized so that two threads calling it first cannot build two instances; the
    // application context is used so the database never holds on to an activity.
    public static synchronized AlarmHelper getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AlarmHelper.class, "alarm_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
