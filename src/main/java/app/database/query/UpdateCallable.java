/*
 * Runs the DAO's shared update statement once inside a transaction, binding value, lastModified
 * and category to parameters 1 to 3, and returns Unit.INSTANCE.
 */
package app.database.query;

import androidx.room.SharedSQLiteStatement;

import statements.UpdateStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateCallable implements Callable {
    public final LansalorDao dao;
    public final int value;
    public final long lastModified;
    public final String category;

    public UpdateCallable(LansalorDao lansalorDao, int value, long lastModified, String category) {
        this.dao = lansalorDao;
        this.value = value;
        this.lastModified = lastModified;
        this.category = category;
    }

    @Override
    public final Object call() {
        LansalorDao owner = this.dao;
        RoomDatabase mainDatabase_Impl = (RoomDatabase) owner.database;
        SharedSQLiteStatement queryDao = (UpdateStatement) owner.updateStatement;
        // The acquired statement is handed back through release in the outer finally, even if
        // beginTransaction fails.
        SupportSQLiteStatement statement = queryDao.acquire();
        // Parameter indexes are 1-based.
        statement.bindLong(1, this.value);
        statement.bindLong(2, this.lastModified);
        statement.bindString(3, this.category);
        try {
            mainDatabase_Impl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // If executeUpdateDelete throws, this is skipped and endTransaction rolls the
                // update back.
                mainDatabase_Impl.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                mainDatabase_Impl.endTransaction();
            }
        } finally {
            queryDao.release(statement);
        }
    }
}
