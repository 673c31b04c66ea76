/*
 * Room type converters for the List<Integer> columns, turning the list into JSON text and back
 * with Gson; null maps to null in both directions.
 */
package com.test.alarmclock.Database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the day flags of an alarm as JSON text, e.g. "[1,0,0,0,0,0,1]".
 */
public class SubTaskConverters {
    @TypeConverter
    public static String fromSubTaskList(List<Integer> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    /**
     * Returns a mutable list, since callers add and remove days.
     */
    @TypeConverter
    public static List<Integer> toSubTaskList(String value) {
        // The TypeToken names Integer as the element type; without it Gson would read each number
        // as a Double.
        return value == null ? null : new Gson().fromJson(value, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }
}
