/*
 * Fills, once at class load, a table indexed by PrayerTimeType ordinal with fixed case numbers 1
 * to 6, from Fajar to Isha.
 */
package app.notifications;

import com.example.compass.models.PrayerTimeType;

// Maps PrayerTimeType ordinals to switch case indexes
public abstract class PrayerTypeIndexMap {
    public static final int[] $SwitchMap$com$example$compass$models$PrayerTimeType;

    static {
        // Sized by the enum's constant count at run time; slots not set below stay 0, which
        // matches no case.
        int[] iArr = new int[PrayerTimeType.values().length];
        // Each assignment has its own try, so a constant missing at run time throws
        // NoSuchFieldError, which is swallowed, leaving that slot 0 while the rest are still
        // filled.
        try {
            iArr[PrayerTimeType.Fajar.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PrayerTimeType.Sunrise.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PrayerTimeType.Zuhur.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PrayerTimeType.Asar.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PrayerTimeType.Maghrib.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PrayerTimeType.Isha.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$example$compass$models$PrayerTimeType = iArr;
    }
}
