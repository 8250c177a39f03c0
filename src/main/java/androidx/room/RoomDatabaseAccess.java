package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.List;

/**
 * Reaches RoomDatabase's protected open-time state (mDatabase, mCallbacks, the invalidation tracker's
 * set-up) from the schema delegate app.database.callback.DatabaseSchemaCallback, which is shared by
 * several databases and so is no subclass of any of them. Same package as RoomDatabase for access.
 */
public final class RoomDatabaseAccess {
    private RoomDatabaseAccess() {
    }

    public static SupportSQLiteDatabase getDatabase(RoomDatabase database) {
        return database.mDatabase;
    }

    public static void setDatabase(RoomDatabase database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    public static List<? extends RoomDatabase.Callback> getCallbacks(RoomDatabase database) {
        return database.mCallbacks;
    }

    public static void initInvalidationTracker(RoomDatabase database, SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }
}
