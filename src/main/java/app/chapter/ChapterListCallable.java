/*
 * Runs a prepared Room query against the database held by a CalculationContext and turns each
 * result row into a FavouriteEntity, returning them in an ArrayList in cursor order. Column
 * positions are looked up once by name, then each row is read by position, and its id column is
 * applied through setSortIndex after construction. The cursor is closed and the query released in
 * a finally block, even when a column is missing or a read throws, so each instance's statement is
 * used up by its one call.
 */
package app.chapter;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import util.DbUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

public final class ChapterListCallable implements Callable {
  /**
   * Picks the branch in call(); 0 and every other value run the same row mapping.
   */
  public final int kind;
  /**
   * Its db field is cast to RoomDatabase when call() runs.
   */
  public final CalculationContext database;
  /**
   * Released back to Room at the end of call(), so it must not be run again afterwards.
   */
  public final RoomSQLiteQuery statement;

  public ChapterListCallable(CalculationContext database, RoomSQLiteQuery statement, int kind) {
    this.kind = kind;
    this.database = database;
    this.statement = statement;
  }

  @SuppressWarnings({"unchecked"})
  @Override
  public Object call() {
    switch(this.kind) {
        case 0: {
            RoomDatabase db = (RoomDatabase)this.database.db;
            RoomSQLiteQuery query = this.statement;
            Cursor cursor = DbUtil.query(db, query, false);
            ArrayList list;
            try {
                // Each lookup throws if the result set lacks that column name, so the SELECT must
                // return all twelve columns, id included, under these exact names; the finally
                // block still runs when it throws.
                int juzzChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "juzzChapterId");
                int arabicNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arabicName");
                int englishNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "englishName");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int startChapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startChapter");
                int startVerseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startVerse");
                int endChapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endChapter");
                int endVerseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endVerse");
                int totalVersesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalVerses");
                int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                // Sized to the row count up front; an empty result gives an empty list, never
                // null.
                list = new ArrayList(cursor.getCount());
                while(cursor.moveToNext()) {
                    // isFavourite is stored as an integer, so 1 gives true, 0 gives false and any
                    // other non-zero value also gives true.
                    FavouriteEntity entity = new FavouriteEntity(cursor.getInt(juzzChapterIdIndex), cursor.getString(arabicNameIndex), cursor.getString(englishNameIndex), cursor.getString(typeIndex), cursor.getInt(startChapterIndex), cursor.getInt(startVerseIndex), cursor.getInt(endChapterIndex), cursor.getInt(endVerseIndex), cursor.getInt(totalVersesIndex), cursor.getInt(isFavouriteIndex) != 0, cursor.getString(categoryIndex));
                    // The id column is not a constructor argument; it becomes the entity's sort
                    // index, so a row with id 7 gets sort index 7.
                    entity.setSortIndex(cursor.getInt(idIndex));
                    list.add(entity);
                }
            }
            finally {
                // Runs on success and on failure alike, so neither the cursor nor the pooled query
                // outlives this call.
                cursor.close();
                query.release();
            }
            return list;
        }
        // Same mapping as kind 0; a change to the columns or to the entity's construction has to
        // be made in both branches.
        default: {
            RoomDatabase db = (RoomDatabase)this.database.db;
            RoomSQLiteQuery query = this.statement;
            Cursor cursor = DbUtil.query(db, query, false);
            ArrayList list;
            try {
                int juzzChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "juzzChapterId");
                int arabicNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arabicName");
                int englishNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "englishName");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int startChapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startChapter");
                int startVerseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startVerse");
                int endChapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endChapter");
                int endVerseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endVerse");
                int totalVersesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalVerses");
                int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                list = new ArrayList(cursor.getCount());
                while(cursor.moveToNext()) {
                    FavouriteEntity entity = new FavouriteEntity(cursor.getInt(juzzChapterIdIndex), cursor.getString(arabicNameIndex), cursor.getString(englishNameIndex), cursor.getString(typeIndex), cursor.getInt(startChapterIndex), cursor.getInt(startVerseIndex), cursor.getInt(endChapterIndex), cursor.getInt(endVerseIndex), cursor.getInt(totalVersesIndex), cursor.getInt(isFavouriteIndex) != 0, cursor.getString(categoryIndex));
                    entity.setSortIndex(cursor.getInt(idIndex));
                    list.add(entity);
                }
            }
            finally {
                cursor.close();
                query.release();
            }
            return list;
        }
    }
  }
}
