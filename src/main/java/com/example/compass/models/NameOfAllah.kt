/*
 * Holds a fixed table of 99 entries, each tying a 1-based position to a Latin-script name, an
 * Arabic-script name, a string resource id for the translated meaning and an offset in seconds.
 * Nothing here computes or changes anything, so every value a screen shows comes straight from
 * these constructor arguments. Callers get the list through the standard enum API, where values()
 * and entries follow declaration order, which is also index order. The meaning field is only an
 * id, so it has to be turned into text through Android resources, for example Context.getString,
 * in the active locale.
 */
package com.example.compass.models

import com.example.compass.R

/**
 * Five read-only properties are set once per constant. index runs from 1 to 99 and equals ordinal
 * + 1 for every entry, so index - 1 gives the position in values() and the reverse also holds.
 * meaning is typed Int because it stores a generated R.string id rather than text. Each entry
 * points to R.string.AllahNameN, where N equals its index, so a new entry compiles only once a
 * string resource with that name exists. startSecond is a whole number of seconds, so it cannot
 * hold a finer offset. valueOf matches constant names such as AllahName7, not englishName.
 */
enum class NameOfAllah(
    val index: Int,
    val englishName: String,
    val arabicName: String,
    val meaning: Int,
    val startSecond: Int
) {
    /**
     * In this first entry, startSecond 24 is the smallest value in the table, so no entry starts
     * at any second from 0 to 23. From here the values mostly climb with index, usually by one or
     * two seconds per step: entries 1 to 4 hold 24, 26, 27 and 29.
     */
    AllahName1(1, "Ar-Rahmaan", "\u0627\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u064e\u0646\u064f", R.string.AllahName1, 24),
    AllahName2(2, "Ar-Raheem", "\u0627\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0645\u064f", R.string.AllahName2, 26),
    AllahName3(3, "Al-Malik", "\u0627\u0644\u0652\u0645\u064e\u0644\u0650\u0643\u064f", R.string.AllahName3, 27),
    AllahName4(4, "Al-Quddus", "\u0627\u0644\u0652\u0642\u064f\u062f\u064f\u0651\u0648\u0633\u064f", R.string.AllahName4, 29),
    AllahName5(5, "As-Salam", "\u0627\u0644\u0633\u064e\u0651\u0644\u0627\u064e\u0645\u064f", R.string.AllahName5, 31),
    AllahName6(6, "Al-Mu\u2019min", "\u0627\u0644\u0652\u0645\u064f\u0624\u0652\u0645\u0650\u0646\u064f", R.string.AllahName6, 32),
    AllahName7(7, "Al-Muhaymin", "\u0627\u0644\u0652\u0645\u064f\u0647\u064e\u064a\u0652\u0645\u0650\u0646\u064f", R.string.AllahName7, 34),
    AllahName8(8, "Al-Aziz", "\u0627\u0644\u0652\u0639\u064e\u0632\u0650\u064a\u0632\u064f", R.string.AllahName8, 36),
    AllahName9(9, "Al-Jabbar", "\u0627\u0644\u0652\u062c\u064e\u0628\u064e\u0651\u0627\u0631\u064f", R.string.AllahName9, 37),
    AllahName10(10, "Al-Mutakabbir", "\u064f\u0627\u0644\u0652\u0645\u064f\u062a\u064e\u0643\u064e\u0628\u0650\u0651\u0631", R.string.AllahName10, 39),
    AllahName11(11, "Al-Khaaliq", "\u0627\u0644\u0652\u062e\u064e\u0627\u0644\u0650\u0642\u064f", R.string.AllahName11, 41),
    AllahName12(12, "Al-Baari", "\u0627\u0644\u0652\u0628\u064e\u0627\u0631\u0650\u0626\u064f", R.string.AllahName12, 43),
    AllahName13(13, "Al-Musawwir", "\u0627\u0644\u0652\u0645\u064f\u0635\u064e\u0648\u0650\u0651\u0631\u064f", R.string.AllahName13, 44),
    AllahName14(14, "Al-Ghaffar", "\u0627\u0644\u0652\u063a\u064e\u0641\u064e\u0651\u0627\u0631\u064f", R.string.AllahName14, 46),
    AllahName15(15, "Al-Qahhar", "\u0627\u0644\u0652\u0642\u064e\u0647\u064e\u0651\u0627\u0631\u064f", R.string.AllahName15, 47),
    AllahName16(16, "Al-Wahhaab", "\u0627\u0644\u0652\u0648\u064e\u0647\u064e\u0651\u0627\u0628\u064f", R.string.AllahName16, 49),
    AllahName17(17, "Ar-Razzaaq", "\u0627\u0644\u0631\u064e\u0651\u0632\u064e\u0651\u0627\u0642\u064f", R.string.AllahName17, 51),
    AllahName18(18, "Al-Fattaah", "\u0627\u0644\u0652\u0641\u064e\u062a\u064e\u0651\u0627\u062d\u064f", R.string.AllahName18, 52),
    AllahName19(19, "Al-\u2018Aleem", "\u0627\u064e\u0644\u0652\u0639\u064e\u0644\u0650\u064a\u0652\u0645\u064f", R.string.AllahName19, 54),
    /**
     * Entry 19 starts at 54 and this one at 59, a five-second step that is wider than the one- or
     * two-second steps around it. Code that takes an entry's length from the next entry's
     * startSecond would give entry 19 five seconds.
     */
    AllahName20(20, "Al-Qaabid", "\u0627\u0644\u0652\u0642\u064e\u0627\u0628\u0650\u0636\u064f", R.string.AllahName20, 59),
    AllahName21(21, "Al-Baasit", "\u0627\u0644\u0652\u0628\u064e\u0627\u0633\u0650\u0637\u064f", R.string.AllahName21, 61),
    AllahName22(22, "Al-Khaafidh", "\u0627\u0644\u0652\u062e\u064e\u0627\u0641\u0650\u0636\u064f", R.string.AllahName22, 63),
    AllahName23(23, "Ar-Raafi\u2019", "\u0627\u0644\u0631\u064e\u0651\u0627\u0641\u0650\u0639\u064f", R.string.AllahName23, 64),
    AllahName24(24, "Al-Mu\u2019izz", "\u0627\u0644\u0652\u0645\u064f\u0639\u0650\u0632\u064f\u0651", R.string.AllahName24, 66),
    AllahName25(25, "Al-Muzil", "\u0671\u0644\u0652\u0645\u064f\u0630\u0650\u0644\u064f\u0651", R.string.AllahName25, 67),
    AllahName26(26, "As-Samee\u2019", "\u0627\u0644\u0633\u064e\u0651\u0645\u0650\u064a\u0639\u064f", R.string.AllahName26, 68),
    AllahName27(27, "Al-Baseer", "\u0627\u0644\u0652\u0628\u064e\u0635\u0650\u064a\u0631\u064f", R.string.AllahName27, 70),
    AllahName28(28, "Al-Hakam", "\u0627\u0644\u0652\u062d\u064e\u0643\u064e\u0645\u064f", R.string.AllahName28, 71),
    AllahName29(29, "Al-\u2018Adl", "\u0627\u0644\u0652\u0639\u064e\u062f\u0652\u0644\u064f", R.string.AllahName29, 73),
    /**
     * startSecond is not unique, because this entry and entry 29 both hold 73. A lookup that picks
     * the entry for a given second, by exact match or by finding the last startSecond not above
     * it, gets two candidates at 73. The result then depends on which of the two the search meets
     * first in declaration order.
     */
    AllahName30(30, "Al-Lateef", "\u0627\u0644\u0644\u064e\u0651\u0637\u0650\u064a\u0641\u064f", R.string.AllahName30, 73),
    AllahName31(31, "Al-Khabeer", "\u0627\u0644\u0652\u062e\u064e\u0628\u0650\u064a\u0631\u064f", R.string.AllahName31, 75),
    AllahName32(32, "Al-Haleem", "\u0627\u0644\u0652\u062d\u064e\u0644\u0650\u064a\u0645\u064f", R.string.AllahName32, 76),
    AllahName33(33, "Al-\u2018Azeem", "\u0627\u0644\u0652\u0639\u064e\u0638\u0650\u064a\u0645\u064f", R.string.AllahName33, 78),
    AllahName34(34, "Al-Ghafoor", "\u0627\u0644\u0652\u063a\u064e\u0641\u064f\u0648\u0631", R.string.AllahName34, 79),
    AllahName35(35, "Ash-Shakoor", "\u0627\u0644\u0634\u064e\u0651\u0643\u064f\u0648\u0631\u064f", R.string.AllahName35, 80),
    AllahName36(36, "Al-\u2018Alee", "\u0627\u0644\u0652\u0639\u064e\u0644\u0650\u064a\u064f\u0651", R.string.AllahName36, 82),
    AllahName37(37, "Al-Kabeer", "\u0627\u0644\u0652\u0643\u064e\u0628\u0650\u064a\u0631\u064f", R.string.AllahName37, 83),
    AllahName38(38, "Al-Hafeedh", "\u0627\u0644\u0652\u062d\u064e\u0641\u0650\u064a\u0638\u064f", R.string.AllahName38, 84),
    AllahName39(39, "Al-Muqeet", "\u0627\u0644\u0645\u064f\u0642\u064a\u0650\u062a", R.string.AllahName39, 86),
    AllahName40(40, "Al-Haseeb", "\u0627\ufedf\u0652\ufea3\u064e\u0633\u0650\u064a\u0628\u064f", R.string.AllahName40, 87),
    AllahName41(41, "Al-Jaaleel", "\u0627\u0644\u0652\u062c\u064e\u0644\u0650\u064a\u0644\u064f", R.string.AllahName41, 88),
    AllahName42(42, "Al-Kareem", "\u0627\u0644\u0652\u0643\u064e\u0631\u0650\u064a\u0645\u064f", R.string.AllahName42, 90),
    AllahName43(43, "Ar-Raqeeb", "\u0627\u0644\u0631\u064e\u0651\u0642\u0650\u064a\u0628\u064f", R.string.AllahName43, 91),
    AllahName44(44, "Al-MUJEEB", "\u0671\u0644\u0652\u0645\u064f\u062c\u0650\u064a\u0628\u064f", R.string.AllahName44, 93),
    AllahName45(45, "Al-Waasi\u2019", "\u0627\u0644\u0652\u0648\u064e\u0627\u0633\u0650\u0639\u064f", R.string.AllahName45, 94),
    AllahName46(46, "Al-Hakeem", "\u0627\u0644\u0652\u062d\u064e\u0643\u0650\u064a\u0645\u064f", R.string.AllahName46, 96),
    AllahName47(47, "Al-Wadud", "\u0627\u0644\u0652\u0648\u064e\u062f\u064f\u0648\u062f\u064f", R.string.AllahName47, 97),
    AllahName48(48, "Al-Majeed", "\u0627\u0644\u0652\u0645\u064e\u062c\u0650\u064a\u062f\u064f", R.string.AllahName48, 98),
    AllahName49(49, "Al-Ba\u2019ith", "\u0627\u0644\u0652\u0628\u064e\u0627\u0639\u0650\u062b\u064f", R.string.AllahName49, 100),
    AllahName50(50, "Ash-Shaheed", "\u0627\u0644\u0634\u064e\u0651\u0647\u0650\u064a\u062f\u064f", R.string.AllahName50, 102),
    /**
     * startSecond jumps from 102 at entry 50 to 117 here. That 15-second step is much wider than
     * most, so seconds 103 to 116 fall after entry 50's start and before this entry's.
     */
    AllahName51(51, "Al-Haqq", "\u0627\u0644\u0652\u062d\u064e\u0642\u064f", R.string.AllahName51, 117),
    AllahName52(52, "Al-Wakeel", "\u0627\u0644\u0652\u0648\u064e\u0643\u0650\u064a\u0644\u064f", R.string.AllahName52, 118),
    AllahName53(53, "Al-Qawiyy", "\u0627\u0644\u0652\u0642\u064e\u0648\u0650\u064a\u064f", R.string.AllahName53, 120),
    AllahName54(54, "Al-Mateen", "\u0627\u0644\u0652\u0645\u064e\u062a\u0650\u064a\u0646\u064f", R.string.AllahName54, 121),
    AllahName55(55, "Al-Waliyy", "\u0627\u0644\u0652\u0648\u064e\u0644\u0650\u064a\u064f\u0651", R.string.AllahName55, 122),
    AllahName56(56, "Al-Hameed", "\u0627\u0644\u0652\u062d\u064e\u0645\u0650\u064a\u062f\u064f", R.string.AllahName56, 124),
    AllahName57(57, "Al-Muhsee", "\u0627\u0644\u0652\u0645\u064f\u062d\u0652\u0635\u0650\u064a", R.string.AllahName57, 125),
    AllahName58(58, "Al-Mubdi", "\u0627\u0644\u0652\u0645\u064f\u0628\u0652\u062f\u0650\u0626\u064f", R.string.AllahName58, 126),
    AllahName59(59, "Al-Mueed", "\u0671\u0644\u0652\u0645\u064f\u0639\u0650\u064a\u062f\u064f", R.string.AllahName59, 127),
    AllahName60(60, "Al-Muhyi", "\u0627\u0644\u0652\u0645\u064f\u062d\u0652\u064a\u0650\u064a", R.string.AllahName60, 128),
    AllahName61(61, "Al-Mumeet", "\u0627\u064e\u0644\u0652\u0645\u064f\u0645\u0650\u064a\u062a\u064f", R.string.AllahName61, 130),
    AllahName62(62, "Al-Hayy", "\u0627\u0644\u0652\u062d\u064e\u064a\u064f\u0651", R.string.AllahName62, 131),
    AllahName63(63, "Al-Qayyoom", "\u0627\u0644\u0652\u0642\u064e\u064a\u064f\u0651\u0648\u0645\u064f", R.string.AllahName63, 132),
    AllahName64(64, "Al-Waajid", "\u0627\u0644\u0652\u0648\u064e\u0627\u062c\u0650\u062f\u064f", R.string.AllahName64, 134),
    AllahName65(65, "Al-Maajid", "\u0627\u0644\u0652\u0645\u064e\u0627\u062c\u0650\u062f\u064f", R.string.AllahName65, 136),
    AllahName66(66, "Al-Waahid", "\u0627\u0644\u0652\u0648\u0627\u062d\u0650\u062f\u064f", R.string.AllahName66, 137),
    AllahName67(67, "Al-Ahad", "\u0627\u064e\u0644\u0627\u064e\u062d\u064e\u062f\u064f", R.string.AllahName67, 9999),
    AllahName68(68, "As-Samad", "\u0627\u0644\u0635\u064e\u0651\u0645\u064e\u062f\u064f", R.string.AllahName68, 138),
    /**
     * From entry 68 on, startSecond continues upward from entry 66's 137. It rises to 138, 140 and
     * 142 through entries 68 to 70.
     */
    AllahName69(69, "Al-Qadeer", "\u0627\u0644\u0652\u0642\u064e\u0627\u062f\u0650\u0631\u064f", R.string.AllahName69, 140),
    AllahName70(70, "Al-Muqtadir", "\u0627\u0644\u0652\u0645\u064f\u0642\u0652\u062a\u064e\u062f\u0650\u0631\u064f", R.string.AllahName70, 142),
    AllahName71(71, "Al-Muqaddim", "\u0627\u0644\u0652\u0645\u064f\u0642\u064e\u062f\u0650\u0651\u0645\u064f", R.string.AllahName71, 143),
    AllahName72(72, "Al-Mu\u2019akhkhir", "\u0627\u0644\u0652\u0645\u064f\u0624\u064e\u062e\u0650\u0651\u0631\u064f", R.string.AllahName72, 145),
    AllahName73(73, "Al-Awwal", "\u0627\u0644\u0623\u0648\u064e\u0651\u0644\u064f", R.string.AllahName73, 146),
    AllahName74(74, "Al-Aakhir", "\u0627\u0644\u0622\u062e\u0650\u0631\u064f", R.string.AllahName74, 147),
    /**
     * Entry 74 starts at 147 and this one at 152, another five-second step.
     */
    AllahName75(75, "Az-Zaahir", "\u0627\u0644\u0638\u064e\u0651\u0627\u0647\u0650\u0631\u064f", R.string.AllahName75, 152),
    AllahName76(76, "Al-Baatin", "\u0627\u0644\u0652\u0628\u064e\u0627\u0637\u0650\u0646\u064f", R.string.AllahName76, 154),
    AllahName77(77, "Al-Waali", "\u0627\u0644\u0652\u0648\u064e\u0627\u0644\u0650\u064a", R.string.AllahName77, 155),
    AllahName78(78, "Al-Muta\u2019ali", "\u0627\u0644\u0652\u0645\u064f\u062a\u064e\u0639\u064e\u0627\u0644\u0650\u064a", R.string.AllahName78, 157),
    AllahName79(79, "Al-Barr", "\u0627\u0644\u0652\u0628\u064e\u0631\u064f\u0651", R.string.AllahName79, 158),
    AllahName80(80, "At-Tawwab", "\u0627\u0644\u062a\u064e\u0651\u0648\u064e\u0627\u0628\u064f", R.string.AllahName80, 159),
    AllahName81(81, "Al-Muntaqim", "\u0627\u0644\u0652\u0645\u064f\u0646\u0652\u062a\u064e\u0642\u0650\u0645\u064f", R.string.AllahName81, 160),
    AllahName82(82, "Al-\u2018Afuww", "\u0627\u0644\u0639\u064e\u0641\u064f\u0648\u064f", R.string.AllahName82, 162),
    AllahName83(83, "Ar-Ra\u2019oof", "\u0627\u0644\u0631\u064e\u0651\u0624\u064f\u0648\u0641\u064f", R.string.AllahName83, 163),
    /**
     * Entries 84 and 85 are the only ones whose arabicName holds a literal space. Splitting on
     * whitespace therefore yields two words for them and one for every other entry. Of the two,
     * only entry 85's englishName also contains a space; this one joins its parts with hyphens.
     */
    AllahName84(84, "Maalik-Ul-Mulk", "\u064e\u0645\u064e\u0627\u0644\u0650\u0643\u064f \u0671\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f", R.string.AllahName84, 165),
    AllahName85(85, "Dhul-Jalaali Wal-Ikraam", "\u0630\u064f\u0648\u0627\u0644\u0652\u062c\u064e\u0644\u0627\u064e\u0644\u0650 \u0648\u064e\u0627\u0644\u0625\u0643\u0652\u0631\u064e\u0627\u0645\u0650", R.string.AllahName85, 167),
    /**
     * After the two-word entry 85 at 167, startSecond steps four seconds to 171 here.
     */
    AllahName86(86, "Al-Muqsit", "\u0627\u0644\u0652\u0645\u064f\u0642\u0652\u0633\u0650\u0637\u064f", R.string.AllahName86, 171),
    AllahName87(87, "Al-Jaami\u2019", "\u0627\u0644\u0652\u062c\u064e\u0627\u0645\u0650\u0639\u064f", R.string.AllahName87, 172),
    AllahName88(88, "Al-Ghaniyy", "\u0671\u0644\u0652\u063a\u064e\u0646\u064a\u064f\u0651", R.string.AllahName88, 174),
    AllahName89(89, "Al-Mughni", "\u0671\u0644\u0652\u0645\u064f\u063a\u0652\u0646\u0650\u064a\u064f\u0651", R.string.AllahName89, 175),
    AllahName90(90, "Al-Mani\u2019", "\u0627\u064e\u0644\u0652\u0645\u064e\u0627\u0646\u0650\u0639\u064f", R.string.AllahName90, 176),
    AllahName91(91, "Ad-Dharr", "\u0627\u0644\u0636\u064e\u0651\u0627\u0631\u064e", R.string.AllahName91, 178),
    /**
     * Entry 91 begins at 178 and this one at 182, a four-second step.
     */
    AllahName92(92, "An-Nafi\u2019", "\u0627\u0644\u0646\u064e\u0651\u0627\u0641\u0650\u0639\u064f", R.string.AllahName92, 182),
    AllahName93(93, "An-Nur", "\u0627\u0644\u0646\u064f\u0651\u0648\u0631\u064f", R.string.AllahName93, 184),
    AllahName94(94, "Al-Haadi", "\u0627\u0644\u0652\u0647\u064e\u0627\u062f\u0650\u064a", R.string.AllahName94, 185),
    AllahName95(95, "Al-Badee\u2019", "\u0627\u0644\u0652\u0628\u064e\u062f\u0650\u064a\u0639\u064f", R.string.AllahName95, 186),
    AllahName96(96, "Al-Baaqi", "\u0627\u064e\u0644\u0652\u0628\u064e\u0627\u0642\u0650\u064a", R.string.AllahName96, 187),
    AllahName97(97, "Al-Waarith", "\u0627\u0644\u0652\u0648\u064e\u0627\u0631\u0650\u062b\u064f", R.string.AllahName97, 189),
    AllahName98(98, "Ar-Rasheed", "\u0627\u0644\u0631\u064e\u0651\u0634\u0650\u064a\u062f\u064f", R.string.AllahName98, 191),
    /**
     * The last constant sits at startSecond 192, the largest value apart from entry 67's. An entry
     * appended after it needs a comma here, index 100 to keep index equal to ordinal + 1, and a
     * new R.string.AllahName100 resource.
     */
    AllahName99(99, "As-Saboor", "\u0627\u0644\u0635\u064e\u0651\u0628\u064f\u0648\u0631\u064f", R.string.AllahName99, 192)

}
