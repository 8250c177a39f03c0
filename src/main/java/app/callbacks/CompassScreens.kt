/*
 * DeenContent draws a full-screen background picture chosen by date, with a transparent scaffold
 * of content on top of it. Tapping the content flashes a favorite overlay for half a second, but
 * only when the owner is not hiding content. The owner's hideContent and showSheet states decide
 * whether the card and the audio sheet are shown. A null owner shows the card, never shows the
 * sheet, and lets every tap trigger the overlay.
 */
package app.callbacks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import ui.ScreenScaffold
import com.example.compass.R
import com.example.compass.models.MelriFen
import kotlinx.coroutines.delay
import java.time.LocalDate

@Composable
fun DeenContent(
    onBack: () -> Unit,
    deen: MelriFen,
    owner: AudioPlayerState?,
    onClick: () -> Unit,
    drawerContent: @Composable () -> Unit
)
{
    // 1. Daily background picture, cycling through six drawables by day
    val deenResIds = listOf(
        R.drawable.deen1,
        R.drawable.deen2,
        R.drawable.deen3,
        R.drawable.deen4,
        R.drawable.deen5,
        R.drawable.deen6
    )
    // The epoch day modulo 6 picks the index, so day 19000 gives 19000 % 6 = 4, which is deen5.
    // Because the value is remembered, it stays fixed while this composable stays in composition,
    // even if the date changes.
    val prayerResId = remember { deenResIds[(LocalDate.now().toEpochDay() % 6).toInt()] }
    
    // 2. Beep Animation State
    val beep = remember { mutableStateOf(false) }
    // The effect is keyed on beep.value, so only a change from false to true starts the 500 ms
    // timer. Resetting the value to false hides the overlay again and lets a later tap restart the
    // timer.
    LaunchedEffect(beep.value) {
        if (beep.value) {
            delay(500)
            beep.value = false
        }
    }
    
    // 3. Overall Structure
    Box {
        // Background prayer image
        val painter = painterResource(id = prayerResId)
        // Box children stack in order, so the image sits at the bottom and the transparent
        // scaffold draws above the favorite overlay.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        
        // Favorite Animation Overlay
        AnimatedVisibility(
            visible = beep.value,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn() + scaleIn(),
            exit = fadeOut(animationSpec = tween(500)),
            content = { FavoriteOverlay(owner = owner) }
        )

        ScreenScaffold(
            topBar = { DeenTopBar(onBack = onBack) },
            bottomBar = { DeenBottomBar() },
            containerColor = Color.Transparent
        ) {
            // The Column comes before the audio sheet, so the sheet draws above the card and the
            // dialog content.
            Box {
                // The lambda is rebuilt only when the owner instance changes. It reads hideContent
                // when the tap happens, not when the lambda is built.
                val onTap = remember(owner) {
                    { if (owner?.hideContent?.value != true) beep.value = true }
                }
                // With a dedicated interaction source and a null indication, the whole column
                // takes taps without showing any press feedback.
                Column(modifier = Modifier.fillMaxSize().clickable(remember { MutableInteractionSource() }, null, onClick = onTap)) {
                    // Weights 1 and 2 split the free height, so the card sits about one third of
                    // the way down the leftover space.
                    Spacer(modifier = Modifier.weight(1f))

                    // This uses the same hidden test as onTap, so the card disappears exactly when
                    // taps stop triggering the overlay.
                    AnimatedVisibility(
                        visible = !(owner != null && owner.hideContent.value),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        MelriFenCard(deen = deen)
                    }

                    Spacer(modifier = Modifier.weight(2f))

                    // Main Daily Deen content
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 40.dp)
                    ) {
                        CompassDialogContent(
                            deen = deen,
                            owner = owner,
                            drawerContent = drawerContent,
                            prayerResId = prayerResId
                        )
                    }
                }

                // Bottom Sheet Audio
                AnimatedVisibility(
                    visible = owner != null && owner.showSheet.value,
                    content =
                    {
                        AudioPlayerSheet(owner = owner, onClick = onClick)
                    }
                )
            }
        }
    }
}
