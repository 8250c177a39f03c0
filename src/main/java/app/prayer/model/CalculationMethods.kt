package app.prayer.model

import prayertimes.PrayerOption

/**
 * The calculation methods offered in the prayer settings, in list order (the stored
 * "method_position" indexes this list). Taken verbatim from AppComposeUtils.buildCalculationMethods,
 * whose grab-bag file does not compile yet; madhhab is the Asr juristic (SHAFII or HANAFI).
 */
object CalculationMethods {
    @JvmStatic
    fun buildCalculationMethods(madhhab: PrayerOption): List<CalculationMethod> {
        return listOf(
            CalculationMethod(18.0, 18.0, 0, madhhab, "University of Islamic Sciences, Karachi", "Fajar Angle: 18°, Isha Angle: 18°"),
            CalculationMethod(16.0, 14.0, 0, madhhab, "Shia Ithna-Ashari, Leva Institute, Qum", "Fajar Angle: 16°, Isha Angle: 14°"),
            CalculationMethod(15.0, 15.0, 0, madhhab, "Islamic Society of North America (ISNA)", "Fajar Angle: 15°, Isha Angle: 15°"),
            CalculationMethod(18.0, 17.0, 0, madhhab, "Muslim World League (MWL)", "Fajar Angle: 18°, Isha Angle: 17°"),
            CalculationMethod(18.5, 0.0, 90, madhhab, "Om Al-Qurra University", "Fajar Angle: 18.5°, Isha 90 minutes after Maghrib"),
            CalculationMethod(19.5, 17.5, 0, madhhab, "Egyptian General Authority of Survey", "Fajar Angle: 19.5°, Isha Angle: 17.5°"),
            CalculationMethod(17.7, 14.0, 0, madhhab, "Institute of Geophysics, University of Tehran", "Fajar Angle: 17.7°, Isha Angle: 14°"),
            CalculationMethod(19.0, 17.0, 0, madhhab, "Morocco", "Fajar Angle: 19°, Isha Angle: 17°"),
            CalculationMethod(20.0, 18.0, 0, madhhab, "Jabatan Kemajuan Islam Malaysia (JAKIM)", "Fajar Angle: 20°, Isha Angle: 18°"),
            CalculationMethod(20.0, 18.0, 0, madhhab, "Majlis Ugama Islam Singapura, Singapore", "Fajar Angle: 20°, Isha Angle: 18°"),
            CalculationMethod(12.0, 12.0, 0, madhhab, "Union Organization Islamic de France", "Fajar Angle: 12°, Isha Angle: 12°"),
            CalculationMethod(18.0, 17.0, 0, madhhab, "Diyanet İşleri Başkanlığı, Turkey", "Fajar Angle: 18°, Isha Angle: 17°")
        )
    }
}
