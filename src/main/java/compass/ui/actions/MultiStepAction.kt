/*
 * Packs several unrelated UI callbacks into one Function0: the constructor captures three untyped
 * values and an action code, and invoke casts those values to the types its branch expects, so
 * each code must be built with matching arguments. The branches cover image-swipe paging, toggling
 * a passed prayer, sending a Ramadan wish card, launching a sheet-related coroutine, drawing and
 * sharing the wish image, choosing between two sheet callbacks, and recording an interstitial ad
 * show. The wish-card branch builds a second instance with code 4, so the image rendering runs
 * through the same dispatch.
 */
package compass.ui.actions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.media.ThumbnailUtils
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.compass.analytics.AppComposeUtils
import app.ramadan.shareWishImage
import app.home.callbacks.HomeUpdateObserver
import app.prayer.model.TimeOfDay
import androidx.core.content.res.ResourcesCompat
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import compose.content.DelayedActionCoroutine
import app.ads.load.AdLoader2
import app.ads7.AdSlot
import app.ads.load.DelayedReset
import com.example.compass.R
import com.example.compass.models.HistoricDetailModel
import com.example.compass.models.PrayerModel
import com.example.compass.models.RamadanWish
import com.example.compass.models.RamadanWishBackground
import com.example.compass.ui.screen.ramadanbackground.RamadanBackgroundFragment
import com.example.compass.utility.tryWithoutCatch
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Callback holding three captured values; [actionType] selects what it does. */
@OptIn(ExperimentalMaterial3Api::class)
class MultiStepAction(private val arg0: Any, private val arg1: Any, private val arg2: Any, private val actionType: Int) : Function0<Unit> {
    override fun invoke() {
        when(actionType){
            0 -> {
                // Settles an accumulated drag: beyond +100 steps back one image, beyond -100 steps
                // forward, anything in between leaves the index alone. For example, a drag of 150
                // at index 2 gives index 1, while -40 changes nothing.
                val totalDrag = arg0 as Ref.FloatRef
                val currentIndex = arg1 as MutableIntState
                val model = arg2 as HistoricDetailModel
                when {
                    totalDrag.element > 100f -> {
                        // The bounds checks keep the index within 0..imageList.lastIndex, so
                        // swiping past either end does nothing.
                        if (currentIndex.intValue > 0)
                            currentIndex.intValue--
                    }

                    totalDrag.element < -100f -> {
                        if (currentIndex.intValue < model.imageList.lastIndex)
                            currentIndex.intValue++
                    }
                }
                // Reset after every evaluation so the next gesture starts from zero instead of
                // adding to this one.
                totalDrag.element = 0f
            }
            1 -> {
                val model = arg0 as PrayerModel
                val currentTime = arg1 as TimeOfDay
                val onCheckedChange = arg2 as HomeUpdateObserver

                // Only prayers whose time is at or before the current time can be toggled; the
                // event name is the lowercased enum name, so a type named X logs home_scr_check_x.
                if (model.prayerTime2 <= currentTime) {
                    AppComposeUtils.trackEvent(null, "home_scr_check_${model.prayerTimeType.name.lowercase(Locale.ROOT)}")
                    // The observer gets a copy with isDone flipped; the model instance itself is
                    // not changed here.
                    onCheckedChange(model.copy(isDone = !model.isDone))
                }

            }
            2 -> {
                val fragment = arg0 as RamadanBackgroundFragment
                val wish = arg1 as RamadanWish
                // The background is read from the state at click time, so the latest selection is
                // the one rendered.
                val backgroundDelegate = arg2 as MutableState<*>
                AppComposeUtils.trackEvent(null, "design_card_scr_send_click")
                // Rendering and sharing run as a new instance with code 4, handed to
                // tryWithoutCatch.
                tryWithoutCatch(
                    MultiStepAction(
                        fragment.requireContext(),
                        wish,
                        backgroundDelegate.value as RamadanWishBackground,
                        4,
                    )
                )
            }
            3 -> {
                val coroutineScope = arg0 as CoroutineScope
                val onDismissRequest = arg2 as () -> Unit
                val dialogState = arg1 as SheetState
                // The sheet state and dismiss callback go into DelayedActionCoroutine, launched in
                // the given scope, so invoke returns without waiting for it.
                coroutineScope.launch(block = DelayedActionCoroutine(dialogState, onDismissRequest))
            }
            4 -> {
                arg0 as Context
                val wish = arg1 as RamadanWish
                val background = arg2 as RamadanWishBackground
                var finalBitmap: Bitmap?
                try {
                    val displayMetrics = arg0.resources.displayMetrics
                    val density = displayMetrics.density
                    val bitmapHeight = 800
                    val bitmapWidth = 1040
                    // extractThumbnail scales and center-crops the background to exactly 1040×800,
                    // the size of the output bitmap; a failed decode or any other exception in
                    // this block ends in the catch below.
                    val originalBitmap = ThumbnailUtils.extractThumbnail(
                        BitmapFactory.decodeResource(arg0.resources, background.drawableId),
                        bitmapWidth,
                        bitmapHeight
                    )
                    finalBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(finalBitmap)
                    // Both rectangles are therefore 1040×800, so the background is copied
                    // one-to-one onto the canvas.
                    val srcRect = Rect(0, 0, finalBitmap.width, finalBitmap.height)
                    val dstRect = Rect(0, 0, originalBitmap.width, originalBitmap.height)
                    canvas.drawBitmap(originalBitmap, srcRect, dstRect, null)
                    // A partly transparent black fill dims the whole background before text and
                    // logo are drawn on top.
                    canvas.drawColor(0x99000000.toInt())
                    val font = ResourcesCompat.getFont(arg0, R.font.roundedmplus1c_medium)
                    val textPaint = TextPaint().apply {
                        isAntiAlias = true
                        typeface = font
                        // Text size scales with screen density even though the bitmap has a fixed
                        // pixel size; at density 2.0 the text is 32 px.
                        textSize = 16 * density
                        // The gradient runs diagonally from the top-left to the bottom-right
                        // corner of the card, so each line of text takes colours from its
                        // position.
                        shader = LinearGradient(
                            0f, 0f, finalBitmap.width.toFloat(), finalBitmap.height.toFloat(),
                            intArrayOf(-3760871, -268635, -4149902, -4351963),
                            null, Shader.TileMode.CLAMP
                        )
                    }
                    val string = arg0.getString(wish.stringId)

                    // Lines wrap at 90% of the width, 936 of 1040 pixels, and are centred within
                    // that box with 1.2× line spacing.
                    val maxWidth = (finalBitmap.width * 0.9f).toInt()
                    val staticLayout = StaticLayout.Builder.obtain(string, 0, string.length, textPaint, maxWidth).apply {
                        setAlignment(Layout.Alignment.ALIGN_CENTER)
                        setLineSpacing(0f, 1.2f)
                    }
                    val layout = staticLayout.build()
                    // The layout is as wide as maxWidth, so x = 520 - 468 = 52; y centres the text
                    // block vertically, e.g. a 200-pixel block starts at 300.
                    val x = finalBitmap.width / 2f - layout.width / 2f
                    val y = finalBitmap.height / 2f - layout.height / 2f
                    // Translating inside save/restore lets the layout draw at its own origin and
                    // returns the canvas to the top-left for the logo.
                    canvas.save()
                    canvas.translate(x, y) // Move the drawing position
                    layout.draw(canvas)
                    canvas.restore()

                    // The logo is cropped to a fixed 313×66 pixels, independent of density.
                    val logoBitmap = ThumbnailUtils.extractThumbnail(
                        BitmapFactory.decodeResource(arg0.resources, R.drawable.bg_logo),
                        313,
                        66
                    )
                    canvas.save()
                    // Places the logo bottom-left with a 10·density margin; at density 2.0 it
                    // starts at (20, 714).
                    canvas.translate(10 * density, finalBitmap.height - logoBitmap.height - 10 * density)
                    canvas.drawBitmap(logoBitmap, 0f, 0f, null)
                    canvas.restore()
                } catch (e: Exception) {
                    // Any failure while building the image turns into a toast instead of a share.
                    finalBitmap = null
                }
                if (finalBitmap != null) {
                    tryWithoutCatch { shareWishImage(arg0, finalBitmap) }
                } else {
                    Toast.makeText(arg0, R.string.image_not_saved, Toast.LENGTH_SHORT).show()
                }
            }
            5 -> {
                val dragState = arg0 as SheetState
                // When the sheet is not moving between values, arg1 runs; while a transition is
                // pending, arg2 runs instead.
                if (dragState.currentValue == dragState.targetValue) {
                    val onAnimationEnd = arg1 as Function0<Unit?>
                    onAnimationEnd()
                } else {
                    val onAnimationCancel = arg2 as Function0<Unit?>
                    onAnimationCancel()
                }
            }
            else -> {
                val data = arg0 as AdSlot<*>
                val slotName = data.slotName
                val slotId = data.slotId
                Log.d("InterstitialAdGroup", "showAds: group $slotName $slotId onInterstitialShow")
                (arg1 as (String, String) -> Unit).invoke(slotId, slotName)
                val adLoader= arg2 as AdLoader2
                // Every show is counted, even when no cooldown follows.
                adLoader.showCount++
                if (adLoader.cooldownMillis == 0L) return
                // With a nonzero cooldownMillis the loader is flagged as cooling down and a
                // DelayedReset for it is launched in the loader's own scope; a zero cooldown has
                // already returned without setting the flag.
                adLoader.isCoolingDown.value = true
                val resetTask = DelayedReset(adLoader)
                adLoader.scope.launch(block = resetTask)
            }
        }
    }
}
