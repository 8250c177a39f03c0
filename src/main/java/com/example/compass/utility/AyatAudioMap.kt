/*
 * Maps a zero-based index to one SurahVerseRange from a fixed table of 35 entries. Any index
 * outside 0..34 gets the same value as index 0.
 */
package com.example.compass.utility

import model.SurahVerseRange

object AyatAudioMap {

    // Surah and verse range for the given index; falls back to the first entry when out of range
    fun getSurahVerseTriplet(index: Int): SurahVerseRange {
        // The table is rebuilt on every call, and list position is the lookup key. For example,
        // index 1 gives (102, 1, 2) and index 9 gives (82, 10, 12).
        val mapping = listOf(
            SurahVerseRange(12, 86, 86),
            SurahVerseRange(102, 1, 2),
            SurahVerseRange(6, 62, 62),
            SurahVerseRange(93, 9, 9),
            SurahVerseRange(2, 44, 44),
            SurahVerseRange(64, 16, 16),
            SurahVerseRange(94, 7, 8),
            SurahVerseRange(95, 6, 6),
            SurahVerseRange(99, 7, 7),
            SurahVerseRange(82, 10, 12),
            SurahVerseRange(82, 13, 13),
            SurahVerseRange(81, 27, 27),
            SurahVerseRange(2, 127, 127),
            SurahVerseRange(2, 250, 250),
            SurahVerseRange(3, 8, 8),
            SurahVerseRange(3, 9, 9),
            SurahVerseRange(3, 16, 16),
            SurahVerseRange(3, 53, 53),
            SurahVerseRange(3, 147, 147),
            SurahVerseRange(5, 82, 83),

            SurahVerseRange(7, 23, 23),
            SurahVerseRange(7, 47, 47),
            SurahVerseRange(7, 89, 89),
            SurahVerseRange(7, 126, 126),
            SurahVerseRange(10, 85, 85),
            SurahVerseRange(10, 86, 86),
            SurahVerseRange(14, 38, 38),
            SurahVerseRange(14, 40, 40),
            SurahVerseRange(84, 25, 25),
            SurahVerseRange(83, 34, 34),
            SurahVerseRange(82, 19, 19),
            SurahVerseRange(79, 40, 40),
            SurahVerseRange(78, 31, 31),
            SurahVerseRange(76, 31, 31),
            SurahVerseRange(76, 23, 23)
        )

        // getOrNull returns null for negative or too-large indices, such as -1 or 35. The elvis
        // fallback then supplies a copy of the first entry.
        return mapping.getOrNull(index) ?: SurahVerseRange(12, 86, 86)
    }
}
