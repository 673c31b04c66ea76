/*
 * Runs the world SELECT for WorldDao_Impl.getAllWorld and maps each cursor row to a WorldModel.
 * The list is rebuilt each time the LiveData re-queries after the world table changes. The zone
 * column becomes the model's name, selected becomes its enabled flag, and the id is set after
 * construction.
 */
package com.test.alarmclock.Database.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.test.alarmclock.Database.Model.WorldModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class WorldAllCallable implements Callable<List<WorldModel>> {
    public final RoomSQLiteQuery query;
    public final WorldDao_Impl dao;

    public WorldAllCallable(WorldDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<WorldModel> call() {

        final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
            // Columns are resolved by name, so the read does not depend on column order. A missing
            // column throws before any row is read, and finally still closes the cursor.
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            final List<WorldModel> _result = new ArrayList<WorldModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WorldModel _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpEnabled;
                final int _tmp;
                // selected is stored as an integer: any nonzero value, such as 1, reads as true,
                // and 0 reads as false.
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp != 0;
                _item = new WorldModel(_tmpName,_tmpEnabled);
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
        // Released here, not at the end of call, because each re-query reuses the query.
        query.release();
    }
}
