/*
 * Implements WorldDao on Room. Inserts and deletes go through adapters built once in the
 * constructor, and the selection update reuses one shared statement. Each write runs in its own
 * transaction, which is rolled back if the adapter or statement throws. Both reads return LiveData
 * backed by a callable that runs again when the world table changes.
 */
package com.test.alarmclock.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.WorldModel;

import java.util.List;

public final class WorldDao_Impl implements WorldDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WorldModel> __insertionAdapterOfWorldModel;

  public final EntityDeletionOrUpdateAdapter<WorldModel> __deletionAdapterOfWorldModel;

  public final SharedSQLiteStatement __preparedStmtOfSetSelection;

  public WorldDao_Impl(AlarmHelper __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorldModel = new WorldInsertAdapter(__db);
    this.__deletionAdapterOfWorldModel = new WorldDeleteAdapter(__db);
    this.__preparedStmtOfSetSelection = new WorldUpdateStatement(__db);
  }

  @Override
  public void insertAll(final List<WorldModel> list) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any row rolls back them all; for
      // example, a conflict hitting OR ABORT on the third of five rows leaves none of the five
      // stored. An empty list commits with no rows written.
      this.__insertionAdapterOfWorldModel.insert(list);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insert(final WorldModel worldObj) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfWorldModel.insert(worldObj);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final WorldModel worldObj) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The delete adapter binds only worldObj's row id, so the row is matched by id alone.
      this.__deletionAdapterOfWorldModel.handle(worldObj);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void setSelection(final int id, final boolean enable) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetSelection.acquire();
    int _argIndex = 1;
    // The boolean is stored as 1 or 0, which matches the selected = 1 filter in getSelected. The
    // statement is released in finally, after endTransaction, so it is available for reuse even
    // after a failure.
    final int _tmp = enable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfSetSelection.release(_stmt);
    }
  }

  @Override
  public LiveData<List<WorldModel>> getAllWorld() {
    final String _sql = "SELECT * FROM world";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"world"}, false, new WorldAllCallable(WorldDao_Impl.this, _statement));
  }

  @Override
  public LiveData<List<WorldModel>> getSelected() {
    final String _sql = "SELECT * FROM world WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both reads watch the world table, so a setSelection call refreshes this selected list as
    // well as getAllWorld. Each query object is released by its callable's finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"world"}, false, new WorldSelectedCallable(WorldDao_Impl.this, _statement));
  }

}
