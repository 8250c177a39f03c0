/*
 * Builds a lookup table from each PrayerTimeType ordinal to a case number from 1 to 6, the form a
 * switch over that enum reads at run time. The array is sized to the current number of enum
 * constants, so any constant not listed here keeps the value 0.
 */
package alarms;

import com.example.compass.models.PrayerTimeType;

public abstract class PrayerTypeSwitchMap {
    public static final int[] $SwitchMap$com$example$compass$models$PrayerTimeType;

    static {
        int[] mapping = new int[PrayerTimeType.values().length];
        // Each assignment sits in its own try, so if a constant is missing from the enum at run
        // time, NoSuchFieldError skips only that entry and leaves the rest mapped.
        try {
            mapping[PrayerTimeType.Fajar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PrayerTimeType.Sunrise.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PrayerTimeType.Zuhur.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PrayerTimeType.Asar.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PrayerTimeType.Maghrib.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PrayerTimeType.Isha.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$example$compass$models$PrayerTimeType = mapping;
    }
}
