package app.core3

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.edit
import prefs.AppPreferences
import com.example.compass.models.CompassDesign
import com.example.compass.utility.CompassApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object CompassSettings {
    // Preferences store "compass", resolved against the application context
    private val Context.compassDataStore by preferencesDataStore("compass")
    val dataStore = CompassApplication.instance.compassDataStore

    val isMigratedKey = booleanPreferencesKey("isMigrated")
    val compassDesignKey = stringPreferencesKey("compassDesign")
    val isCheckInActivatedKey = booleanPreferencesKey("isCheckInActivated")
    val lastCheckedInEpochDayKey = longPreferencesKey("lastCheckedInEpochDay")
    val checkedInDaysKey = stringSetPreferencesKey("checkedInDays")
    val isRoyalCompassUnlockedKey = booleanPreferencesKey("isRoyalCompassUnlocked")

    val savedCompassIndex: Int
        get() = runBlocking {
            // An unset value means Default; a stored name that CompassDesign no longer has makes
            // valueOf throw.
            CompassDesign.valueOf(dataStore.data.first()[compassDesignKey] ?: CompassDesign.Default.name).ordinal
        }

    /** True once the user has started the daily check-in (an unset value counts as started). */
    val isCheckInActivated: Boolean get() = runBlocking { dataStore.data.first()[isCheckInActivatedKey] ?: true }

    val isRoyalCompassUnlocked get() = runBlocking{ dataStore.data.first()[isRoyalCompassUnlockedKey] ?: false }

    init {
        // One-time move of the compass selection from the old preferences
        if (!runBlocking { dataStore.data.first()[isMigratedKey] ?: false }) {
            // The old setting was a position; any value outside 0 to 8 falls back to Default.
            val design = when (AppPreferences.getInstance().getInt("selected_compass", 0)) {
                0 -> CompassDesign.Default
                1 -> CompassDesign.Silver
                2 -> CompassDesign.Main
                3 -> CompassDesign.Mythic
                4 -> CompassDesign.Modern
                5 -> CompassDesign.Minimal
                6 -> CompassDesign.Readable
                7 -> CompassDesign.Retro
                8 -> CompassDesign.Golden
                else -> CompassDesign.Default
            }
            // The design is written before the flag, so if this write fails, the next start runs
            // the migration again.
            runBlocking { dataStore.edit { it[compassDesignKey] = design.name } }
            runBlocking { dataStore.edit { it[isMigratedKey] = true } }
        }
    }

    /** Days of a streak that unlock the royal compass design. */
    const val ROYAL_STREAK = 7

    /** The epoch days on which the user checked in. */
    suspend fun checkedInDays(): Set<Long> =
        dataStore.data.first()[checkedInDaysKey].orEmpty().mapNotNull { it.toLongOrNull() }.toSet()

    /**
     * Consecutive checked-in days ending today, or yesterday when today is not checked in yet
     * (the streak is still alive until the day ends).
     */
    fun streak(days: Set<Long>, today: Long): Int {
        var day = if (today in days) today else today - 1
        var count = 0
        while (day in days) {
            count++
            day--
        }
        return count
    }

    /** Keeps a check-in for the day; a streak of [ROYAL_STREAK] days unlocks the royal design. */
    suspend fun checkIn(epochDay: Long) {
        dataStore.edit { prefs ->
            val days = prefs[checkedInDaysKey].orEmpty() + epochDay.toString()
            prefs[checkedInDaysKey] = days
            prefs[lastCheckedInEpochDayKey] = epochDay
            prefs[isCheckInActivatedKey] = true
            if (streak(days.mapNotNull { it.toLongOrNull() }.toSet(), epochDay) >= ROYAL_STREAK) {
                prefs[isRoyalCompassUnlockedKey] = true
            }
        }
    }
}
