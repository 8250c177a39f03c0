package app.prayer.model

import prayertimes.PrayerOption

/**
 * Holds the parameters of one calculation method. Every property is assigned once in init from the
 * constructor arguments and has no setter. madhhab is declared nullable, although the constructor
 * only accepts a non-null Token.
 */
class CalculationMethod(primaryAngle: Double, secondaryAngle: Double, adjustment: Int, madhhab: PrayerOption, name: String, description: String) {
    /**
     * The primary angle used for calculating prayer times.
     */
    val primaryAngle: Double

    /**
     * The secondary angle used for calculating prayer times.
     */
    val secondaryAngle: Double

    /**
     * The adjustment used for calculating prayer times.
     */
    val adjustment: Int

    /**
     * The Madhhab used by this calculation method.
     */
    val madhhab: PrayerOption?

    /**
     * The name of the calculation method.
     */
    val name: String

    /**
     * A description of the calculation method.
     */
    val description: String

    /** @param primaryAngle The primary angle to use when calculating prayer times.
     * @param secondaryAngle The secondary angle to use when calculating prayer times.
     * @param adjustment The adjustment depending on the calculation method.
     * @param madhhab The Madhhab to use.
     * @param name The name of the calculation method.
     * @param description A description of the calculation method.
     */
    init {
        this.primaryAngle = primaryAngle
        this.secondaryAngle = secondaryAngle
        this.adjustment = adjustment
        this.madhhab = madhhab
        this.name = name
        this.description = description
    }

    /** Fajr angle below the horizon (the primary angle). */
    val fajrAngle: Double get() = primaryAngle

    /** Isha angle below the horizon (the secondary angle). */
    val ishaAngle: Double get() = secondaryAngle

    /** Minutes from Maghrib to Isha when the method fixes them (the adjustment), else 0. */
    val ishaMinutes: Int get() = adjustment

    /** The Asr school: HANAFI when the madhhab is Hanafi, SHAFII otherwise. */
    val asrJuristic: PrayerOption get() = if (madhhab == PrayerOption.HANAFI) PrayerOption.HANAFI else PrayerOption.SHAFII
}
