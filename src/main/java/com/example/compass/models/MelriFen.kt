package com.example.compass.models

import com.example.compass.R
import java.time.LocalDate

/**
 * One entry per rotation day. Both translatedContentId and audioResId are resource ids, so every
 * new entry needs matching string and raw resources.
 */
enum class MelriFen(val quote: String,  val arabicContent: String ,  val translatedContentId: Int ,  val audioResId: Int ) {
    MelriFen1("An-Nahl 16-97" , "مَنْ عَمِلَ صَالِحًا مِنْ ذَكَرٍ أَوْ أُنْثَىٰ وَهُوَ مُؤْمِنٌ فَلَنُحْيِيَنَّهُ حَيَاةً طَيِّبَةً ۖ وَلَنَجْزِيَنَّهُمْ أَجْرَهُمْ بِأَحْسَنِ مَا كَانُوا يَعْمَلُونَ" , R.string.an_nahl_97_translation , R.raw.an_nahl_97),
    MelriFen2("An-Nahl 16-14" , "وَهُوَ الَّذِي سَخَّرَ الْبَحْرَ لِتَأْكُلُوا مِنْهُ لَحْمًا طَرِيًّا وَتَسْتَخْرِجُوا مِنْهُ حِلْيَةً تَلْبَسُونَهَا وَتَرَى الْفُلْكَ مَوَاخِرَ فِيهِ وَلِتَبْتَغُوا مِنْ فَضْلِهِ وَلَعَلَّكُمْ تَشْكُرُونَ" , R.string.an_nahl_14_translation , R.raw.an_nahl_14),
    MelriFen3("An-Nahl 16- 28" , "الَّذِينَ تَتَوَفَّاهُمُ الْمَلَائِكَةُ ظَالِمِي أَنْفُسِهِمْ ۖ فَأَلْقَوُا السَّلَمَ مَا كُنَّا نَعْمَلُ مِنْ سُوءٍ ۚ بَلَىٰ إِنَّ اللَّهَ عَلِيمٌ بِمَا كُنْتُمْ تَعْمَلُونَ" , R.string.an_nahl_28_translation , R.raw.an_nahl_28),
    MelriFen4("An-Nahl 16- 81" , "وَاللَّهُ جَعَلَ لَكُمْ مِمَّا خَلَقَ ظِلَالًا وَجَعَلَ لَكُمْ مِنَ الْجِبَالِ أَكْنَانًا وَجَعَلَ لَكُمْ سَرَابِيلَ تَقِيكُمُ الْحَرَّ وَسَرَابِيلَ تَقِيكُمْ بَأْسَكُمْ ۚ كَذَٰلِكَ يُتِمُّ نِعْمَتَهُ عَلَيْكُمْ لَعَلَّكُمْ تُسْلِمُونَ" , R.string.an_nahl_81_translation , R.raw.an_nahl_81),
    MelriFen5("An-Nahl 16- 115" , "إِنَّمَا حَرَّمَ عَلَيْكُمُ الْمَيْتَةَ وَالدَّمَ وَلَحْمَ الْخِنْزِيرِ وَمَا أُهِلَّ لِغَيْرِ اللَّهِ بِهِ ۖ فَمَنِ اضْطُرَّ غَيْرَ بَاغٍ وَلَا عَادٍ فَإِنَّ اللَّهَ غَفُورٌ رَحِيمٌ" , R.string.an_nahl_115_translation , R.raw.an_nahl_115),
    MelriFen6("An-Nahl 16- 126" , "وَإِنْ عَاقَبْتُمْ فَعَاقِبُوا بِمِثْلِ مَا عُوقِبْتُمْ بِهِ ۖ وَلَئِنْ صَبَرْتُمْ لَهُوَ خَيْرٌ لِلصَّابِرِينَ" , R.string.an_nahl_126_translation , R.raw.an_nahl_126),
    MelriFen7("Al-Baqarah 2-14" , "وَإِذَا لَقُوا الَّذِينَ آمَنُوا قَالُوا آمَنَّا وَإِذَا خَلَوْا إِلَىٰ شَيَاطِينِهِمْ قَالُوا إِنَّا مَعَكُمْ إِنَّمَا نَحْنُ مُسْتَهْزِئُونَ" , R.string.al_baqarah_14_translation , R.raw.al_baqarah_14),
    MelriFen8("Al-Baqarah 2-48" , "وَاتَّقُوا يَوْمًا لَا تَجْزِي نَفْسٌ عَنْ نَفْسٍ شَيْئًا وَلَا يُقْبَلُ مِنْهَا شَفَاعَةٌ وَلَا يُؤْخَذُ مِنْهَا عَدْلٌ وَلَا هُمْ يُنْصَرُونَ" , R.string.al_baqarah_48_translation , R.raw.albaqarah_48_my),
    MelriFen9("Al-Baqarah 2-110" , "وَأَقِيمُوا الصَّلَاةَ وَآتُوا الزَّكَاةَ ۚ وَمَا تُقَدِّمُوا لِأَنْفُسِكُمْ مِنْ خَيْرٍ تَجِدُوهُ عِنْدَ اللَّهِ ۗ إِنَّ اللَّهَ بِمَا تَعْمَلُونَ بَصِيرٌ" , R.string.al_baqarah_110_translation , R.raw.al_baqarah_110),
    MelriFen10("Al-Baqarah 2-112" , "بَلَىٰ مَنْ أَسْلَمَ وَجْهَهُ لِلَّهِ وَهُوَ مُحْسِنٌ فَلَهُ أَجْرُهُ عِنْدَ رَبِّهِ وَلَا خَوْفٌ عَلَيْهِمْ وَلَا هُمْ يَحْزَنُونَ" , R.string.al_baqarah_112_translation , R.raw.al_baqarah_112),
    ;
    companion object {

        // Picks today's entry: days since the epoch modulo the number of entries.
        fun getCurrentEpochDayDeen(): MelriFen {
            // Uses the device's default time zone, so the entry changes at local midnight.
            val daySinceEpoch = LocalDate.now().toEpochDay()
            // The declaration order is the rotation order. For example, epoch day 19003 % 10 = 3
            // gives MelriFen4. Adding or reordering entries shifts which entry falls on which
            // day.
            val index = daySinceEpoch % values().size
            return values()[index.toInt()]
        }

        private val DEFAULT = MelriFen1

        fun getDefault(): MelriFen {
            return DEFAULT
        }

        /**
         * A null name gives MelriFen1, and an unknown name falls back to DEFAULT, so callers
         * always get an entry.
         */
        fun valueOfOrDefault(name: String?): MelriFen {
            return if (name != null) valueOfOrNull(name) ?: getDefault() else MelriFen1
        }

        /**
         * Matches the constant name, such as "MelriFen3", not the quote text. An unknown name is
         * caught, its stack trace printed, and null returned.
         */
        fun valueOfOrNull(name: String?): MelriFen? {
            return if (name != null) {
                try {
                    valueOf(name)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
        }
    }
}
