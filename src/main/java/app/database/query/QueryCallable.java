/*
 * Runs a prepared Room query against the DAO's database and turns each result row into a
 * LastReadEntity, reading fourteen named columns. The queryKind given to the constructor picks the
 * shape of the result. Kind 0 collects every row into an ArrayList, and any other kind reads only
 * the first row and returns it or null. Both paths open a cursor through DbUtil.query and close it
 * in a finally block. The kinds differ in when the RoomSQLiteQuery is released: other kinds
 * release it at the end of call(), while kind 0 releases it only from finalize().
 */
package app.database.query;

import util.DbUtil;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    /**
     * Selects the branch in both call() and finalize(): 0 means a list of rows with release
     * deferred to finalize, and any other value means a single row with release right after the
     * call.
     */
    public final int queryKind;
    public final LansalorDao dao;
    public final RoomSQLiteQuery query;

    public QueryCallable(LansalorDao lansalorDao, RoomSQLiteQuery roomSqLiteQuery, int kind) {
        this.queryKind = kind;
        this.dao = lansalorDao;
        this.query = roomSqLiteQuery;
    }

    @Override
    public Object call() {
        // Shared by both branches; each one assigns it from the isFavourite column before passing
        // it to the LastReadEntity constructor.
        boolean z;
        switch (this.queryKind) {
            case 0:
                RoomDatabase mainDatabase_Impl = (RoomDatabase) this.dao.database;
                RoomSQLiteQuery roomSqLiteQuery = this.query;
                Cursor cursor = DbUtil.query(mainDatabase_Impl, roomSqLiteQuery, false);
                ArrayList returnValue;
                try {
                    // Every column index is resolved once before iterating; getColumnIndexOrThrow
                    // throws if the query's result lacks any of these names, and the finally block
                    // still closes the cursor.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "readingIndex");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "juzzChapterId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "arabicName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "englishName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "startChapter");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "startVerse");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "endChapter");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "endVerse");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "totalVerses");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Sizes the list from the cursor's row count so it does not need to grow
                    // during the loop; an empty result yields an empty list, not null.
                    returnValue = new ArrayList(cursor.getCount());
                    // moveToNext starts from the position before the first row, so this visits
                    // every row once, in query order.
                    while (cursor.moveToNext()) {
                        int index = cursor.getInt(columnIndexOrThrow);
                        int index2 = cursor.getInt(columnIndexOrThrow2);
                        String index3 = cursor.getString(columnIndexOrThrow3);
                        String index4 = cursor.getString(columnIndexOrThrow4);
                        String index5 = cursor.getString(columnIndexOrThrow5);
                        int index6 = cursor.getInt(columnIndexOrThrow6);
                        int index7 = cursor.getInt(columnIndexOrThrow7);
                        int index8 = cursor.getInt(columnIndexOrThrow8);
                        int index9 = cursor.getInt(columnIndexOrThrow9);
                        int index10 = cursor.getInt(columnIndexOrThrow10);
                        // SQLite has no boolean type, so the flag is stored as an integer: 0 gives
                        // false, and any other value, such as 1 or 2, gives true.
                        if (cursor.getInt(columnIndexOrThrow11) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        String index11 = cursor.getString(columnIndexOrThrow12);
                        long index12 = cursor.getLong(columnIndexOrThrow13);
                        // Builds the entity from thirteen columns; id is not a constructor
                        // argument and is assigned on the next line.
                        LastReadEntity lastReadEntity = new LastReadEntity(index, index2, index3, index4, index5, index6, index7, index8, index9, index10, z, index11, index12);
                        lastReadEntity.id = cursor.getInt(columnIndexOrThrow14);
                        returnValue.add(lastReadEntity);
                    }
                    // Returns from inside try, so the finally still closes the cursor, but the
                    // query itself is left unreleased for kind 0.
                    return returnValue;
                } finally {
                    cursor.close();
                }
            // Any kind other than 0 lands here, including negative values.
            default:
                RoomDatabase mainDatabase_Impl2 = (RoomDatabase) this.dao.database;
                RoomSQLiteQuery roomSqLiteQuery2 = this.query;
                Cursor cursor2 = DbUtil.query(mainDatabase_Impl2, roomSqLiteQuery2, false);
                try {
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor2, "readingIndex");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor2, "juzzChapterId");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor2, "arabicName");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor2, "englishName");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor2, "type");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor2, "startChapter");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor2, "startVerse");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor2, "endChapter");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor2, "endVerse");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor2, "totalVerses");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor2, "isFavourite");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor2, "category");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor2, "lastModified");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    // Stays null when the query returns no rows.
                    LastReadEntity returnValue2 = null;
                    // Only the first row is read; any further rows are ignored.
                    if (cursor2.moveToFirst()) {
                        int index13 = cursor2.getInt(columnIndexOrThrow15);
                        int index14 = cursor2.getInt(columnIndexOrThrow16);
                        String index15 = cursor2.getString(columnIndexOrThrow17);
                        String index16 = cursor2.getString(columnIndexOrThrow18);
                        String index17 = cursor2.getString(columnIndexOrThrow19);
                        int index18 = cursor2.getInt(columnIndexOrThrow20);
                        int index19 = cursor2.getInt(columnIndexOrThrow21);
                        int index20 = cursor2.getInt(columnIndexOrThrow22);
                        int index21 = cursor2.getInt(columnIndexOrThrow23);
                        int index22 = cursor2.getInt(columnIndexOrThrow24);
                        if (cursor2.getInt(columnIndexOrThrow25) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        // Same mapping as the list branch, with category and lastModified read
                        // inline.
                        LastReadEntity lastReadEntity2 = new LastReadEntity(index13, index14, index15, index16, index17, index18, index19, index20, index21, index22, z, cursor2.getString(columnIndexOrThrow26), cursor2.getLong(columnIndexOrThrow27));
                        lastReadEntity2.id = cursor2.getInt(columnIndexOrThrow28);
                        returnValue2 = lastReadEntity2;
                    }
                    return returnValue2;
                } finally {
                    cursor2.close();
                    // Released right after the cursor closes, so for this kind the query lives
                    // only as long as one call().
                    roomSqLiteQuery2.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // For kind 0, the query that other kinds release at the end of call() is released here
        // instead, when the object is finalized; other kinds only run the inherited finalize().
        switch (this.queryKind) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
