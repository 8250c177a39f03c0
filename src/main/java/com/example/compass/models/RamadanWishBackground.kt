/*
 * Maps each of twenty background choices to a drawable resource id, and turns a stored name back
 * into a choice, falling back to Background1 when the name is null or unknown.
 */
package com.example.compass.models

import com.example.compass.R

enum class RamadanWishBackground(val drawableId: Int){
    Background1(R.drawable.ramadan1),
    Background2(R.drawable.ramadan2),
    Background3(R.drawable.ramadan3),
    Background4(R.drawable.ramadan4),
    Background5(R.drawable.ramadan5),
    Background6(R.drawable.ramadan6),
    Background7(R.drawable.ramadan7),
    Background8(R.drawable.ramadan8),
    Background9(R.drawable.ramadan9),
    Background10(R.drawable.ramadan10),
    Background11(R.drawable.ramadan11),
    Background12(R.drawable.ramadan12),
    Background13(R.drawable.ramadan13),
    Background14(R.drawable.ramadan14),
    Background15(R.drawable.ramadan15),
    Background16(R.drawable.ramadan16),
    Background17(R.drawable.ramadan17),
    Background18(R.drawable.ramadan18),
    Background19(R.drawable.ramadan19),
    Background20(R.drawable.ramadan20);

    companion object{
        /**
         * Never throws. The enum's valueOf matches the exact, case-sensitive constant name, so
         * "Background3" gives Background3 while "background3" throws IllegalArgumentException,
         * which is caught, logged and mapped to Background1.
         */
        fun valueOfOrDefault(value: String?): RamadanWishBackground{
            return try {
                // A null value skips valueOf through the safe call, and the elvis operator then
                // yields Background1.
                value?.let { valueOf(it) } ?: Background1
            }catch (e: Exception){
                e.printStackTrace()
                return Background1
            }
        }
    }
}
