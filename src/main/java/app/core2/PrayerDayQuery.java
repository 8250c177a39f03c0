/*
 * Runs a prepared Room query on the prayer-times configuration table and turns the result rows
 * into PrayerTimesConfigEntity objects. Each entity holds a day number plus, for each of six times
 * of day, a done flag, an optional alarm switch, an optional alarm time, an alarm sound and a
 * silent-mode flag. The kind value fixed at construction picks the result shape: 0 gives one
 * entity or null, and any other value gives a list of every row. call() gets its database handle
 * and sound converter from the DAO of the PrayerTimesConfigDatabase singleton, so that instance
 * must exist before call() runs. The statement is released when call() ends, so each object serves
 * exactly one call.
 */
package app.core2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.example.compass.database.prayerTimesOfDay.PrayerTimesConfigDatabase_Impl;
import com.example.compass.models.AlarmSound;
import com.example.compass.database.prayerTimesOfDay.PrayerTimesConfigDao;
import com.example.compass.database.prayerTimesOfDay.PrayerTimesConfigDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements Callable<Object> so it can be handed to an executor or a Room helper that runs it off
 * the caller's thread. The returned Object must be cast by the caller, to PrayerTimesConfigEntity
 * or to a List, according to kind.
 */
public final class PrayerDayQuery implements Callable<Object> {
   /**
    * Chooses the branch in call(): 0 maps only the first row, and every other value, including 1,
    * maps all rows.
    */
   public final int kind;
   /**
    * Bound query that this object owns from construction on; call() releases it in its finally
    * block, after which it must not be used again.
    */
   public final RoomSQLiteQuery statement;

   /**
    * Takes ownership of an already bound query; nothing here opens the database or checks kind, so
    * a bad kind or a bad query only shows up when call() runs.
    */
   public PrayerDayQuery(RoomSQLiteQuery query, int i) {
      this.kind = i;
      // Both branches store the query the same way: case 1 returns early and default falls through
      // to the end, so kind alone decides later behaviour.
      switch (i) {
         case 1: {
            // call() reads the DAO from the database singleton that built this query
            this.statement = query;
            return;
         }
         default: {
            // call() reads the DAO from the database singleton that built this query.
            this.statement = query;
         }
      }
   }

   /**
    * Opens a cursor, resolves every column index up front, converts the rows, and in a finally
    * block closes the cursor and releases the statement, even when a column lookup or a conversion
    * throws.
    */
   @Override // java.util.concurrent.Callable
   public final Object call() {
      // The two branches repeat the same column list and conversions, so a schema change has to be
      // made in both the index lookups and both constructor calls.
      switch (this.kind) {
         case 0: {
            // single row: null when the query returns nothing
            PrayerTimesConfigDao taggedHolder = PrayerTimesConfigDatabase.instance.prayerTimesConfigDao();
            RoomSQLiteQuery query = this.statement;
            // maybeCopy is false and no cancellation signal is given, so the cursor is read
            // directly and cannot be cancelled; the cast throws ClassCastException if primary is
            // some other database class.
            Cursor cursor = DBUtil.query((PrayerTimesConfigDatabase_Impl) taggedHolder.primary, query, false, null);
            try {
               // Each column is looked up by name once, before any row is read; if the query does
               // not return all 31 columns, getColumnIndexOrThrow throws and no entity is built.
               int epochDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epochDay");
               int fajarDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFajarDone");
               int fajarAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFajarAlarmEnabled");
               int fajarAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fajarAlarmTime");
               int fajarAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fajarAlarmSound");
               int fajarSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFajarSilentModeEnabled");
               int sunriseDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSunriseDone");
               int sunriseAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSunriseAlarmEnabled");
               int sunriseAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunriseAlarmTime");
               int sunriseAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunriseAlarmSound");
               int sunriseSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSunriseSilentModeEnabled");
               int zuhurDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isZuhurDone");
               int zuhurAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isZuhurAlarmEnabled");
               int zuhurAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zuhurAlarmTime");
               int zuhurAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zuhurAlarmSound");
               int zuhurSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isZuhurSilentModeEnabled");
               int asarDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAsarDone");
               int asarAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAsarAlarmEnabled");
               int asarAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asarAlarmTime");
               int asarAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asarAlarmSound");
               int asarSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAsarSilentModeEnabled");
               int maghribDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMaghribDone");
               int maghribAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMaghribAlarmEnabled");
               int maghribAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maghribAlarmTime");
               int maghribAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maghribAlarmSound");
               int maghribSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMaghribSilentModeEnabled");
               int ishaDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isIshaDone");
               int ishaAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isIshaAlarmEnabled");
               int ishaAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ishaAlarmTime");
               int ishaAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ishaAlarmSound");
               int ishaSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isIshaSilentModeEnabled");
               PrayerTimesConfigEntity prayerTimesConfigEntity = null;
               // Only the first row is mapped; any further rows the query returns are ignored.
               if (cursor.moveToFirst()) {
                  long epochDay = cursor.getLong(epochDayIndex);
                  // Done and silent-mode columns become primitive booleans with any nonzero int
                  // meaning true, so 1 or 2 gives true and 0 gives false.
                  boolean fajarDone = cursor.getInt(fajarDoneIndex) != 0;
                  // The alarm switch has three states: SQL NULL stays null, otherwise 0 becomes
                  // false and any other number true, so a stored 1 gives Boolean.TRUE and NULL
                  // gives null rather than false.
                  Integer fajarAlarmEnabledValue = cursor.isNull(fajarAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(fajarAlarmEnabledIndex));
                  Boolean fajarAlarmEnabled = fajarAlarmEnabledValue == null ? null : Boolean.valueOf(fajarAlarmEnabledValue.intValue() != 0);
                  // Alarm time is kept as a nullable Integer with no unit conversion, so whatever
                  // number is stored reaches the entity unchanged and NULL stays null.
                  Integer fajarAlarmTime = cursor.isNull(fajarAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(fajarAlarmTimeIndex));
                  // The stored sound text goes through the DAO's converter, and whatever it
                  // returns is put straight into the entity with no further check.
                  AlarmSound fajarAlarmSound = PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(fajarAlarmSoundIndex));
                  boolean fajarSilentMode = cursor.getInt(fajarSilentModeIndex) != 0;
                  boolean sunriseDone = cursor.getInt(sunriseDoneIndex) != 0;
                  // Sunrise, zuhur, asar, maghrib and isha repeat the same five steps, in the same
                  // order in which their column indexes were resolved.
                  Integer sunriseAlarmEnabledValue = cursor.isNull(sunriseAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(sunriseAlarmEnabledIndex));
                  Boolean sunriseAlarmEnabled = sunriseAlarmEnabledValue == null ? null : Boolean.valueOf(sunriseAlarmEnabledValue.intValue() != 0);
                  Integer sunriseAlarmTime = cursor.isNull(sunriseAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(sunriseAlarmTimeIndex));
                  AlarmSound sunriseAlarmSound = PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(sunriseAlarmSoundIndex));
                  boolean sunriseSilentMode = cursor.getInt(sunriseSilentModeIndex) != 0;
                  boolean zuhurDone = cursor.getInt(zuhurDoneIndex) != 0;
                  Integer zuhurAlarmEnabledValue = cursor.isNull(zuhurAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(zuhurAlarmEnabledIndex));
                  Boolean zuhurAlarmEnabled = zuhurAlarmEnabledValue == null ? null : Boolean.valueOf(zuhurAlarmEnabledValue.intValue() != 0);
                  Integer zuhurAlarmTime = cursor.isNull(zuhurAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(zuhurAlarmTimeIndex));
                  AlarmSound zuhurAlarmSound = PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(zuhurAlarmSoundIndex));
                  boolean zuhurSilentMode = cursor.getInt(zuhurSilentModeIndex) != 0;
                  boolean asarDone = cursor.getInt(asarDoneIndex) != 0;
                  Integer asarAlarmEnabledValue = cursor.isNull(asarAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(asarAlarmEnabledIndex));
                  Boolean asarAlarmEnabled = asarAlarmEnabledValue == null ? null : Boolean.valueOf(asarAlarmEnabledValue.intValue() != 0);
                  Integer asarAlarmTime = cursor.isNull(asarAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(asarAlarmTimeIndex));
                  AlarmSound asarAlarmSound = PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(asarAlarmSoundIndex));
                  boolean asarSilentMode = cursor.getInt(asarSilentModeIndex) != 0;
                  boolean maghribDone = cursor.getInt(maghribDoneIndex) != 0;
                  Integer maghribAlarmEnabledValue = cursor.isNull(maghribAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(maghribAlarmEnabledIndex));
                  Boolean maghribAlarmEnabled = maghribAlarmEnabledValue == null ? null : Boolean.valueOf(maghribAlarmEnabledValue.intValue() != 0);
                  Integer maghribAlarmTime = cursor.isNull(maghribAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(maghribAlarmTimeIndex));
                  AlarmSound maghribAlarmSound = PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(maghribAlarmSoundIndex));
                  boolean maghribSilentMode = cursor.getInt(maghribSilentModeIndex) != 0;
                  boolean ishaDone = cursor.getInt(ishaDoneIndex) != 0;
                  Integer ishaAlarmEnabledValue = cursor.isNull(ishaAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(ishaAlarmEnabledIndex));
                  Boolean ishaAlarmEnabled = ishaAlarmEnabledValue == null ? null : Boolean.valueOf(ishaAlarmEnabledValue.intValue() != 0);
                  Integer ishaAlarmTime = cursor.isNull(ishaAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(ishaAlarmTimeIndex));
                  // The isha sound and silent flag are read inline as the last two arguments;
                  // argument positions must match the entity constructor exactly, because many
                  // neighbouring arguments share a type and a swap would still compile while
                  // mixing fields.
                  prayerTimesConfigEntity = new PrayerTimesConfigEntity(epochDay, fajarDone, fajarAlarmEnabled, fajarAlarmTime, fajarAlarmSound, fajarSilentMode, sunriseDone, sunriseAlarmEnabled, sunriseAlarmTime, sunriseAlarmSound, sunriseSilentMode, zuhurDone, zuhurAlarmEnabled, zuhurAlarmTime, zuhurAlarmSound, zuhurSilentMode, asarDone, asarAlarmEnabled, asarAlarmTime, asarAlarmSound, asarSilentMode, maghribDone, maghribAlarmEnabled, maghribAlarmTime, maghribAlarmSound, maghribSilentMode, ishaDone, ishaAlarmEnabled, ishaAlarmTime, PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(ishaAlarmSoundIndex)), cursor.getInt(ishaSilentModeIndex) != 0);
               }
               // The entity holds only copied values and no link to the cursor, so it stays usable
               // after the finally block closes the cursor.
               return prayerTimesConfigEntity;
            } finally {
               // The cursor is closed before the statement is released, on both normal return and
               // exceptions; release hands the RoomSQLiteQuery back to Room's shared pool, which
               // is why this object must not be called a second time.
               cursor.close();
               query.release();
            }
         }
         default: {
            // all rows as a list
            PrayerTimesConfigDao taggedHolder = PrayerTimesConfigDatabase.instance.prayerTimesConfigDao();
            RoomSQLiteQuery query = this.statement;
            Cursor cursor = DBUtil.query((PrayerTimesConfigDatabase_Impl) taggedHolder.primary, query, false, null);
            try {
               // These lookups match the single-row branch one for one and must be kept in step
               // with it.
               int epochDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epochDay");
               int fajarDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFajarDone");
               int fajarAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFajarAlarmEnabled");
               int fajarAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fajarAlarmTime");
               int fajarAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fajarAlarmSound");
               int fajarSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFajarSilentModeEnabled");
               int sunriseDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSunriseDone");
               int sunriseAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSunriseAlarmEnabled");
               int sunriseAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunriseAlarmTime");
               int sunriseAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunriseAlarmSound");
               int sunriseSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSunriseSilentModeEnabled");
               int zuhurDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isZuhurDone");
               int zuhurAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isZuhurAlarmEnabled");
               int zuhurAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zuhurAlarmTime");
               int zuhurAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zuhurAlarmSound");
               int zuhurSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isZuhurSilentModeEnabled");
               int asarDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAsarDone");
               int asarAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAsarAlarmEnabled");
               int asarAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asarAlarmTime");
               int asarAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asarAlarmSound");
               int asarSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAsarSilentModeEnabled");
               int maghribDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMaghribDone");
               int maghribAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMaghribAlarmEnabled");
               int maghribAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maghribAlarmTime");
               int maghribAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maghribAlarmSound");
               int maghribSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMaghribSilentModeEnabled");
               int ishaDoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isIshaDone");
               int ishaAlarmEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isIshaAlarmEnabled");
               int ishaAlarmTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ishaAlarmTime");
               int ishaAlarmSoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ishaAlarmSound");
               int ishaSilentModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isIshaSilentModeEnabled");
               // Sized to the row count, so an empty result gives an empty list, never null; with
               // 3 rows the list starts at capacity 3 and ends with 3 entities.
               ArrayList arrayList = new ArrayList(cursor.getCount());
               // moveToNext starts from the position before the first row, so the loop visits
               // every row once in query order and converts each one exactly as in the single-row
               // branch.
               while (cursor.moveToNext()) {
                  long epochDay = cursor.getLong(epochDayIndex);
                  boolean fajarDone = cursor.getInt(fajarDoneIndex) != 0;
                  Integer fajarAlarmEnabledValue = cursor.isNull(fajarAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(fajarAlarmEnabledIndex));
                  Boolean fajarAlarmEnabled = fajarAlarmEnabledValue == null ? null : Boolean.valueOf(fajarAlarmEnabledValue.intValue() != 0);
                  Integer fajarAlarmTime = cursor.isNull(fajarAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(fajarAlarmTimeIndex));
                  AlarmSound fajarAlarmSound = PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(fajarAlarmSoundIndex));
                  boolean fajarSilentMode = cursor.getInt(fajarSilentModeIndex) != 0;
                  boolean sunriseDone = cursor.getInt(sunriseDoneIndex) != 0;
                  Integer sunriseAlarmEnabledValue = cursor.isNull(sunriseAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(sunriseAlarmEnabledIndex));
                  Boolean sunriseAlarmEnabled = sunriseAlarmEnabledValue == null ? null : Boolean.valueOf(sunriseAlarmEnabledValue.intValue() != 0);
                  Integer sunriseAlarmTime = cursor.isNull(sunriseAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(sunriseAlarmTimeIndex));
                  AlarmSound sunriseAlarmSound = PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(sunriseAlarmSoundIndex));
                  boolean sunriseSilentMode = cursor.getInt(sunriseSilentModeIndex) != 0;
                  boolean zuhurDone = cursor.getInt(zuhurDoneIndex) != 0;
                  Integer zuhurAlarmEnabledValue = cursor.isNull(zuhurAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(zuhurAlarmEnabledIndex));
                  Boolean zuhurAlarmEnabled = zuhurAlarmEnabledValue == null ? null : Boolean.valueOf(zuhurAlarmEnabledValue.intValue() != 0);
                  Integer zuhurAlarmTime = cursor.isNull(zuhurAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(zuhurAlarmTimeIndex));
                  AlarmSound zuhurAlarmSound = PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(zuhurAlarmSoundIndex));
                  boolean zuhurSilentMode = cursor.getInt(zuhurSilentModeIndex) != 0;
                  boolean asarDone = cursor.getInt(asarDoneIndex) != 0;
                  Integer asarAlarmEnabledValue = cursor.isNull(asarAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(asarAlarmEnabledIndex));
                  Boolean asarAlarmEnabled = asarAlarmEnabledValue == null ? null : Boolean.valueOf(asarAlarmEnabledValue.intValue() != 0);
                  Integer asarAlarmTime = cursor.isNull(asarAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(asarAlarmTimeIndex));
                  AlarmSound asarAlarmSound = PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(asarAlarmSoundIndex));
                  boolean asarSilentMode = cursor.getInt(asarSilentModeIndex) != 0;
                  boolean maghribDone = cursor.getInt(maghribDoneIndex) != 0;
                  Integer maghribAlarmEnabledValue = cursor.isNull(maghribAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(maghribAlarmEnabledIndex));
                  Boolean maghribAlarmEnabled = maghribAlarmEnabledValue == null ? null : Boolean.valueOf(maghribAlarmEnabledValue.intValue() != 0);
                  Integer maghribAlarmTime = cursor.isNull(maghribAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(maghribAlarmTimeIndex));
                  AlarmSound maghribAlarmSound = PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(maghribAlarmSoundIndex));
                  boolean maghribSilentMode = cursor.getInt(maghribSilentModeIndex) != 0;
                  boolean ishaDone = cursor.getInt(ishaDoneIndex) != 0;
                  Integer ishaAlarmEnabledValue = cursor.isNull(ishaAlarmEnabledIndex) ? null : Integer.valueOf(cursor.getInt(ishaAlarmEnabledIndex));
                  Boolean ishaAlarmEnabled = ishaAlarmEnabledValue == null ? null : Boolean.valueOf(ishaAlarmEnabledValue.intValue() != 0);
                  Integer ishaAlarmTime = cursor.isNull(ishaAlarmTimeIndex) ? null : Integer.valueOf(cursor.getInt(ishaAlarmTimeIndex));
                  // Each row adds a new entity; the list is raw-typed, so callers must cast its
                  // elements to PrayerTimesConfigEntity themselves.
                  arrayList.add(new PrayerTimesConfigEntity(epochDay, fajarDone, fajarAlarmEnabled, fajarAlarmTime, fajarAlarmSound, fajarSilentMode, sunriseDone, sunriseAlarmEnabled, sunriseAlarmTime, sunriseAlarmSound, sunriseSilentMode, zuhurDone, zuhurAlarmEnabled, zuhurAlarmTime, zuhurAlarmSound, zuhurSilentMode, asarDone, asarAlarmEnabled, asarAlarmTime, asarAlarmSound, asarSilentMode, maghribDone, maghribAlarmEnabled, maghribAlarmTime, maghribAlarmSound, maghribSilentMode, ishaDone, ishaAlarmEnabled, ishaAlarmTime, PrayerTimesConfigDao.stringToAlarmSound(taggedHolder, cursor.getString(ishaAlarmSoundIndex)), cursor.getInt(ishaSilentModeIndex) != 0));
               }
               // The list is returned before the finally block runs, and its entities do not
               // depend on the cursor that is closed next.
               return arrayList;
            } finally {
               // Cleanup matches the single-row branch: the cursor is closed and the statement
               // released, even if reading a row threw partway through the loop.
               cursor.close();
               query.release();
            }
         }
      }
   }
}
