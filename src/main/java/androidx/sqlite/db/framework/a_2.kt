/*
 * Builds SQLiteDatabase cursors in one of two modes chosen by a. In mode 0, b is a
 * SupportSQLiteQuery whose arguments are bound into the compiled query before it is wrapped in an
 * SQLiteCursor. In any other mode, b is a four-argument function that receives all the factory
 * arguments and returns the cursor itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery

import kotlin.jvm.functions.Function4

class a_2(@JvmField val b: Any?, @JvmField val a: Int) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        when (a) {
            0 -> {
                b as SupportSQLiteQuery
                // Binding goes through FrameworkSQLiteProgram, so query must be non-null here or
                // the !! throws.
                b.bindTo(FrameworkSQLiteProgram(query!!))
                return SQLiteCursor(
                    driver, editTable, query,
                )
            }
            else -> {
                b as Function4<SQLiteDatabase?,
                    SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>
                return b.invoke(db, driver, editTable, query)
            }
        }
    }
}
