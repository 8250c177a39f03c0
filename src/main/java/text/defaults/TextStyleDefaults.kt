package text.defaults

import typography.PlatformStyle
import typography.TextStyle2

import com.facebook.appevents.g_2

import fontres.resourceFont
import fonts.FontFamily
import fonts.FontWeight

import kotlin.collections.p_2

import graphics.Colors

abstract class TextStyleDefaults {
    companion object {
        /**
         * Built once with the companion. Two entries share LIGHT weight; the digits font differs
         * from arabic_light only by style = 1.
         */
        val primaryFontFamily: FontFamily = FontFamily(
            p_2.b(
                arrayOf(
                    resourceFont(
                        prefs.R.font.arabic_regular,
                        weight = FontWeight.NORMAL,
                    ),

                    resourceFont(
                        prefs.R.font.arabic_light,
                        weight = FontWeight.LIGHT,
                    ),

                    resourceFont(
                        prefs.R.font.arabic_bold,
                        weight = FontWeight.BOLD,
                    ),

                    resourceFont(
                        prefs.R.font.arabic_extra_bold,
                        weight = FontWeight.EXTRA_BOLD,
                    ),

                    resourceFont(
                        prefs.R.font.digits,
                        weight = FontWeight.LIGHT,
                        style = 1,
                    ),

                    resourceFont(
                        prefs.R.font.img,
                        weight = FontWeight.IMAGE,
                    ),
                )
            )
        )
        
        /**
         * This family provides only NORMAL and LIGHT.
         */
        val secondaryFontFamily = FontFamily(
            p_2.b(
                arrayOf(
                    resourceFont(
                        prefs.R.font.dist_kfgqpc_arabic_uthman_taha_naskh_regular,
                        weight = FontWeight.NORMAL,
                    ),

                    resourceFont(
                        prefs.R.font.dist_kfgqpc_arabic_uthman_taha_naskh_light,
                        weight = FontWeight.LIGHT,
                    ),
                )
            )
        )
        
        /**
         * The color goes through Colors.toColor first. Line height is 1.5 × size, truncated: size
         * 15 gives 22.
         */
        fun createTextStyle(
            size: Int,
            weight: Int,
            color: Long,
        ): TextStyle2 {
            return createTextStyleWithDefaults(
                size, weight, Colors.toColor(color),
                lineHeight = (size * 1.5f).toInt(),
                fontFamily = primaryFontFamily
            )
        }
        
        /**
         * The color is stored as given, with no Colors.toColor step. The default lineHeight
         * matches createTextStyle: size 14 gives 21.
         */
        fun createTextStyleWithDefaults(
            size: Int,
            weight: Int,
            color: Long,
            lineHeight: Int = (size * 1.5f).toInt(),
            fontFamily: FontFamily = primaryFontFamily,
        ): TextStyle2 = TextStyle2(
            color = color,
            fontSize = g_2.N(size),
            fontWeight = FontWeight(weight),
            fontFamily = fontFamily,
            lineHeight = g_2.N(lineHeight),
            platformStyle = PlatformStyle(),
        )
    }
}
