package com.facebook.applinks

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Modifier helpers of the Compose cards and dialogs. */
object b_2 {
    /** [modifier] clipped to corners rounded by [radius] dp. */
    @JvmStatic
    fun r(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(radius.dp))
}
