/*
 * Lists twenty wishes, each tied to one string resource id, with valueOfOrDefault to map a stored
 * constant name back to a wish.
 */
package com.example.compass.models

import com.example.compass.R

enum class RamadanWish(
    val stringId: Int,
) {
    RamadanWish1(R.string.quote_1),
    RamadanWish2(R.string.quote_2),
    RamadanWish3(R.string.quote_3),
    RamadanWish4(R.string.quote_4),
    RamadanWish5(R.string.quote_5),
    RamadanWish6(R.string.quote_6),
    RamadanWish7(R.string.quote_7),
    RamadanWish8(R.string.quote_8),
    RamadanWish9(R.string.quote_9),
    RamadanWish10(R.string.quote_10),
    RamadanWish11(R.string.quote_11),
    RamadanWish12(R.string.quote_12),
    RamadanWish13(R.string.quote_13),
    RamadanWish14(R.string.quote_14),
    RamadanWish15(R.string.quote_15),
    RamadanWish16(R.string.quote_16),
    RamadanWish17(R.string.quote_17),
    RamadanWish18(R.string.quote_18),
    RamadanWish19(R.string.quote_19),
    RamadanWish20(R.string.quote_20);

    companion object {
        /**
         * out starts as the caller's default, RamadanWish1 unless another is given, and is
         * replaced only if valueOf succeeds. "RamadanWish7" gives RamadanWish7, null returns the
         * default at once, and "Wish7" prints a stack trace and returns the default.
         */
        fun valueOfOrDefault(value: String?, default:RamadanWish = RamadanWish1): RamadanWish {
            if (value == null) return default
            var out = default
            try {
                out = valueOf(value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return out
        }
    }
}
