package com.example.compass.utility

import android.content.Context
import com.example.compass.models.MelriFen

/**
 * Shares a daily verse: its Arabic text, its translation and its reference, through the app's
 * share chooser. [onShared] runs once the chooser is up, [onFailed] when it could not be opened.
 * [color] is the verse card's color on the listen screen; a text share does not draw it.
 */
class ShareMelriFen(
    private val context: Context,
    private val deen: MelriFen,
    @JvmField val color: Int,
    private val onShared: () -> Unit,
    private val onFailed: () -> Unit,
) {
    fun start() {
        try {
            val text = deen.arabicContent + "\n\n" + context.getString(deen.translatedContentId) + "\n(" + deen.quote + ")"
            App_Utilities.shareText(text, context)
            onShared()
        } catch (e: Exception) {
            onFailed()
        }
    }
}
