/*
 * Declares the Room operations on the world table that WorldDao_Impl implements: inserting one row
 * or many, deleting a row, reading all rows or only selected ones as LiveData, and setting one
 * row's selected flag by id.
 */
package com.test.alarmclock.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.test.alarmclock.Database.Model.WorldModel;

import java.util.List;

@Dao
public interface WorldDao {

    @Insert
    void insertAll(List<WorldModel> list);

    @Insert
    void insert(WorldModel worldObj);

    @Delete
    void delete(WorldModel worldObj);

    @Query("SELECT * FROM world")
    LiveData<List<WorldModel>> getAllWorld();

    @Query("SELECT * FROM world WHERE selected = 1")
    LiveData<List<WorldModel>> getSelected();

    @Query("UPDATE world SET selected = :selected WHERE id = :id")
    //update select field in table world
    void setSelection(int id, boolean selected);
}
