/*
 * Implements TimerDao on Room. The constructor builds the insert adapter, the delete adapter and
 * the title update statement once, all on the same database. Each write runs inside its own
 * transaction. The read returns LiveData that runs a TimerQueryCallable again whenever the timer
 * table changes.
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
import com.test.alarmclock.Database.Model.TimerModel;

import java.util.List;

public final class TimerDao_Impl implements TimerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TimerModel> __insertionAdapterOfTimerModel;

  public final EntityDeletionOrUpdateAdapter<TimerModel> __deletionAdapterOfTimerModel;

  public final SharedSQLiteStatement __preparedStmtOfSetNewTitle;

  public TimerDao_Impl(AlarmHelper __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimerModel = new TimerInsertAdapter(__db);
    this.__deletionAdapterOfTimerModel = new TimerDeleteAdapter(__db);
    this.__preparedStmtOfSetNewTitle = new TimerUpdateStatement(__db);
  }

  @Override
  public void insert(final TimerModel timer) {
    // The finally block always ends the transaction, whether the insert succeeds or throws. If
    // setTransactionSuccessful was never reached, the insert is rolled back.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfTimerModel.insert(timer);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final TimerModel timer) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfTimerModel.handle(timer);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void setNewTitle(final int id, final String title) {
    this.__db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally, after endTransaction, so a
    // later call can reuse it even after a failure. Parameter 1 is the title, bound as SQL NULL
    // when it is null, and parameter 2 is the id, matching TimerUpdateStatement's UPDATE.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetNewTitle.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfSetNewTitle.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TimerModel>> getAllTimers() {
    final String _sql = "SELECT * FROM timer";
    // The query has zero bind arguments and is released by TimerQueryCallable.finalize, not here.
    // Naming the timer table makes any write to it run the callable again, and false means the
    // query is not wrapped in a transaction.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"timer"}, false, new TimerQueryCallable(TimerDao_Impl.this, _statement));
  }
}
