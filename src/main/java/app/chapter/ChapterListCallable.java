package app.chapter;

import android.database.Cursor;

import com.example.compass.database.MainDatabase_Impl;

import util.DbUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import room.RoomSQLiteQuery;

import startup.AppStartup;

/**
 * Runs a Room query and maps each row to a FavouriteEntity.
 */
public final class ChapterListCallable implements Callable {
  public final int kind;
  public final CalculationContext database;
  public final RoomSQLiteQuery statement;

  public ChapterListCallable(CalculationContext database, RoomSQLiteQuery statement, int kind) {
    this.kind = kind;
    this.database = database;
    this.statement = statement;
  }

  @SuppressWarnings({"unchecked"})
  @Override
  public Object call() {
    // Both branches are identical, so a change to the mapping must be made in each or the kinds
    // will diverge.
    switch(this.kind) {
        case 0: {
            MainDatabase_Impl db = (MainDatabase_Impl)this.database.db;
            RoomSQLiteQuery query = this.statement;
            Cursor cursor = DbUtil.query(db, query, false);
            ArrayList list;
            try {
                // Indexes are looked up by column name once before iterating, so the mapping does
                // not depend on column order in the query.
                int juzzChapterIdIndex = AppStartup.columnIndex(cursor, "juzzChapterId");
                int arabicNameIndex = AppStartup.columnIndex(cursor, "arabicName");
                int englishNameIndex = AppStartup.columnIndex(cursor, "englishName");
                int typeIndex = AppStartup.columnIndex(cursor, "type");
                int startChapterIndex = AppStartup.columnIndex(cursor, "startChapter");
                int startVerseIndex = AppStartup.columnIndex(cursor, "startVerse");
                int endChapterIndex = AppStartup.columnIndex(cursor, "endChapter");
                int endVerseIndex = AppStartup.columnIndex(cursor, "endVerse");
                int totalVersesIndex = AppStartup.columnIndex(cursor, "totalVerses");
                int isFavouriteIndex = AppStartup.columnIndex(cursor, "isFavourite");
                int categoryIndex = AppStartup.columnIndex(cursor, "category");
                int idIndex = AppStartup.columnIndex(cursor, "id");
                // Sized to the row count so the list does not grow while rows are added.
                list = new ArrayList(cursor.getCount());
                while(cursor.moveToNext()) {
                    // isFavourite is stored as an integer, and any nonzero value reads as true.
                    FavouriteEntity entity = new FavouriteEntity(cursor.getInt(juzzChapterIdIndex), cursor.getString(arabicNameIndex), cursor.getString(englishNameIndex), cursor.getString(typeIndex), cursor.getInt(startChapterIndex), cursor.getInt(startVerseIndex), cursor.getInt(endChapterIndex), cursor.getInt(endVerseIndex), cursor.getInt(totalVersesIndex), cursor.getInt(isFavouriteIndex) != 0, cursor.getString(categoryIndex));
                    // The id is not a constructor argument, so it is set after construction.
                    entity.id = cursor.getInt(idIndex);
                    list.add(entity);
                }
            }
            finally {
                // Runs even if mapping throws. After release the query object is no longer held by
                // this callable, so each instance should be called only once.
                cursor.close();
                query.release();
            }
            return list;
        }
        default: {
            MainDatabase_Impl db = (MainDatabase_Impl)this.database.db;
            RoomSQLiteQuery query = this.statement;
            Cursor cursor = DbUtil.query(db, query, false);
            ArrayList list;
            try {
                int juzzChapterIdIndex = AppStartup.columnIndex(cursor, "juzzChapterId");
                int arabicNameIndex = AppStartup.columnIndex(cursor, "arabicName");
                int englishNameIndex = AppStartup.columnIndex(cursor, "englishName");
                int typeIndex = AppStartup.columnIndex(cursor, "type");
                int startChapterIndex = AppStartup.columnIndex(cursor, "startChapter");
                int startVerseIndex = AppStartup.columnIndex(cursor, "startVerse");
                int endChapterIndex = AppStartup.columnIndex(cursor, "endChapter");
                int endVerseIndex = AppStartup.columnIndex(cursor, "endVerse");
                int totalVersesIndex = AppStartup.columnIndex(cursor, "totalVerses");
                int isFavouriteIndex = AppStartup.columnIndex(cursor, "isFavourite");
                int categoryIndex = AppStartup.columnIndex(cursor, "category");
                int idIndex = AppStartup.columnIndex(cursor, "id");
                list = new ArrayList(cursor.getCount());
                while(cursor.moveToNext()) {
                    FavouriteEntity entity = new FavouriteEntity(cursor.getInt(juzzChapterIdIndex), cursor.getString(arabicNameIndex), cursor.getString(englishNameIndex), cursor.getString(typeIndex), cursor.getInt(startChapterIndex), cursor.getInt(startVerseIndex), cursor.getInt(endChapterIndex), cursor.getInt(endVerseIndex), cursor.getInt(totalVersesIndex), cursor.getInt(isFavouriteIndex) != 0, cursor.getString(categoryIndex));
                    entity.id = cursor.getInt(idIndex);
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
