package fonts

import android.graphics.Typeface

/** Receives a font once it has been loaded. */
fun interface FontRequestCallback {
    fun onTypeface(typeface: Typeface)
}
