/*
 * Runs the timer SELECT for TimerDao_Impl.getAllTimers and turns each cursor row into a
 * TimerModel. Each time the LiveData re-queries after a change to the timer table, call runs again
 * with the same query object. Title and time are read as nullable strings and passed to the
 * constructor, and the id is set afterwards.
 */
package com.test.alarmclock.Database.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.test.alarmclock.Database.Model.TimerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class TimerQueryCallable implements Callable<List<TimerModel>> {
    public final RoomSQLiteQuery query;
    public final TimerDao_Impl dao;

    public TimerQueryCallable(TimerDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<TimerModel> call() {

        // The cursor is read inside try, so finally closes it even when a lookup throws.
        // getColumnIndexOrThrow fails if the result lacks id, title or time, and an empty table
        // yields an empty list.
        final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final List<TimerModel> _result = new ArrayList<TimerModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TimerModel _item;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item = new TimerModel(_tmpTitle,_tmpTime);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setRowId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // The query is released only when this object is garbage collected, because every run of
        // call reuses it.
        query.release();
    }
}
