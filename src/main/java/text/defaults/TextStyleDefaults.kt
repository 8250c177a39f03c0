/*
 * Builds the app's Compose text styles. Two shared FontFamily values group the font resources by
 * weight and style. createTextStyle turns an ARGB Long, a size and a weight into a call to
 * createTextStyleWithDefaults, which assembles the TextStyle with sp units and font padding turned
 * off. The families are created once, when the companion is first used, and are shared by every
 * style built here.
 */
package text.defaults

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.unit.sp

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight


import androidx.compose.ui.graphics.Color
import com.example.compass.R

/**
 * Holds only companion members; callers use TextStyleDefaults.createTextStyle and the family
 * properties directly.
 */
abstract class TextStyleDefaults {
    companion object {
        /**
         * Compose picks a font from this family by matching the requested weight and style.
         * Normal, Light, Bold and ExtraBold map to the arabic faces and Thin maps to img, while
         * digits is used only when Light is paired with FontStyle(1).
         */
        val primaryFontFamily: FontFamily = FontFamily(
            (
                listOf(
                    Font(
                        R.font.arabic_regular,
                        weight = FontWeight.Normal,
                    ),

                    Font(
                        R.font.arabic_light,
                        weight = FontWeight.Light,
                    ),

                    Font(
                        R.font.arabic_bold,
                        weight = FontWeight.Bold,
                    ),

                    Font(
                        R.font.arabic_extra_bold,
                        weight = FontWeight.ExtraBold,
                    ),

                    Font(
                        R.font.digits,
                        weight = FontWeight.Light,
                        style = FontStyle(1),
                    ),

                    Font(
                        R.font.img,
                        weight = FontWeight.Thin,
                    ),
                )
            )
        )
        
        /**
         * Not used by createTextStyle; callers pass it to createTextStyleWithDefaults to get the
         * naskh faces. These cover only Normal and Light, so other weights resolve to the closest
         * match.
         */
        val secondaryFontFamily = FontFamily(
            (
                listOf(
                    Font(
                        R.font.dist_kfgqpc_arabic_uthman_taha_naskh_regular,
                        weight = FontWeight.Normal,
                    ),

                    Font(
                        R.font.dist_kfgqpc_arabic_uthman_taha_naskh_light,
                        weight = FontWeight.Light,
                    ),
                )
            )
        )
        
        /**
         * The color is an ARGB Long, turned into a Color first. Line height is 1.5 × size, truncated: size
         * 15 gives 22.
         */
        fun createTextStyle(
            size: Int,
            weight: Int,
            color: Long,
        ): TextStyle {
            // weight goes into FontWeight, which accepts only 1 to 1000 and throws outside that
            // range. A size of 0 gives a zero font size and line height.
            return createTextStyleWithDefaults(
                size, weight, Color(color),
                lineHeight = (size * 1.5f).toInt(),
                fontFamily = primaryFontFamily
            )
        }
        
        /**
         * The color is stored as given. The default lineHeight
         * matches createTextStyle: size 14 gives 21.
         */
        fun createTextStyleWithDefaults(
            size: Int,
            weight: Int,
            color: Color,
            lineHeight: Int = (size * 1.5f).toInt(),
            fontFamily: FontFamily = primaryFontFamily,
        ): TextStyle = TextStyle(
            color = color,
            fontSize = size.sp,
            fontWeight = FontWeight(weight),
            fontFamily = fontFamily,
            lineHeight = lineHeight.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    }
}
