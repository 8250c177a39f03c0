/*
 * Draws a paywall offer banner that counts down to local midnight, shown only while the offer is
 * active (or in a preview) and there are no purchases. CountdownOfferBanner reads two
 * SubscriptionState flows and runs a loop that stores the seconds left once per second. It derives
 * days, hours, minutes and seconds from that single value and renders each field as two
 * CountdownDigit tiles sharing gradientBrush. A tap on the banner calls onClick, while the lambda
 * given to n0 on the close icon calls onClose.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.c
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.billing.SubscriptionState
import app.ui.theme.appTextStyle
import app.ui.theme.backgroundBrush
import com.facebook.appevents.n0
import com.facebook.applinks.r
import java.time.LocalTime
import kotlinx.coroutines.delay

object PaywallComponents {
    /**
     * Dark top-to-bottom gradient used as the fill of every countdown tile, so all tiles draw the
     * same brush.
     */
    val gradientBrush =
        Brush.verticalGradient(
            listOf(
                Color(0xFF3C3C3C),
                Color(0xFF1D1D1D),
            ),
        )

    /**
     * Draws one digit in a 20.dp tile with a 1.dp border in backgroundBrush, and paints the digit
     * text with that same brush.
     */
    @Composable
    fun CountdownDigit(
        digit: Int,
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier =
                Modifier
                    .size(20.dp)
                    .r(5.dp)
                    .background(
                        gradientBrush,
                    )
                    .border(1.dp, backgroundBrush, RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // Values above 9 show as 9, so 12 renders "9". The banner's own calls already stay
            // within 0–9, because hours reach at most 23 and minutes and seconds at most 59.
            Text(
                text = "${if (digit > 9) 9 else digit}",
                style = appTextStyle(12, 700, Color.White).copy(brush = backgroundBrush),
            )
        }
    }

    @Composable
    fun CountdownOfferBanner(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        onClose: () -> Unit,
    ) {
        // Inspection mode, as in Android Studio previews, forces the offer on so the banner can
        // render without live subscription data.
        val showOffer = LocalInspectionMode.current || SubscriptionState.isOfferActive.collectAsState().value
        val noPurchases = SubscriptionState.purchases.collectAsState().value.isEmpty()

        // Nothing is drawn unless the offer is shown and the purchases list is empty, so any
        // purchase at all hides the banner.
        if (!showOffer || !noPurchases) {
            return
        }

        // Starts at 0, so the first composition reads zero in every field until the effect below
        // writes the real value.
        val countdownSeconds = remember { mutableLongStateOf(0L) }
        // Keyed on Unit, this loop starts once when the banner enters composition. It is cancelled
        // at delay when the banner leaves, for example once a purchase appears.
        LaunchedEffect(Unit) {
            // Each pass recomputes from the clock instead of decrementing, so a late tick does not
            // make the count drift. At 10:00:00, toSecondOfDay is 36000, which leaves 50400.
            while (true) {
                // Seconds left until midnight
                countdownSeconds.longValue = (86_400 - LocalTime.now().toSecondOfDay()).toLong()
                delay(1000L)
            }
        }

        // At 50400 seconds this gives days 0, hours 14, minutes 0 and seconds 0; only exactly
        // midnight gives 86400, shown as 01 : 00 : 00 : 00. Because of derivedStateOf, readers
        // recompose only when the derived number changes, so hours and days update far less often
        // than seconds.
        val days by remember { derivedStateOf { (countdownSeconds.longValue / 86400).toInt() } }
        val hours by remember { derivedStateOf { ((countdownSeconds.longValue % 86400) / 3600).toInt() } }
        val minutes by remember { derivedStateOf { ((countdownSeconds.longValue % 3600) / 60).toInt() } }
        val seconds by remember { derivedStateOf { (countdownSeconds.longValue % 60).toInt() } }

        LaunchedEffect(Unit) {}

        // The whole banner surface is clickable and forwards every tap to onClick.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(backgroundBrush)
                    .clickable { onClick() },
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.premium_icon),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The 24.dp end padding keeps this single-line title clear of the top-right
                    // corner, where the close icon is drawn.
                    Text(
                        text = stringResource(id = R.string.off_and_claim),
                        modifier = Modifier.padding(end = 24.dp).c(),
                        maxLines = 1,
                        style = appTextStyle(16, 600, Color(0xFF071214)),
                    )

                    // Each field is split into a tens tile and a ones tile, so 14 hours becomes 1
                    // and 4. The days pair reads 00 at every moment except exactly midnight.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Day
                        CountdownDigit(digit = days / 10)
                        CountdownDigit(digit = days % 10)
                        Text(
                            text = " : ",
                            style = appTextStyle(12, 300, Color(0xFF333333)),
                        )

                        // Hours
                        CountdownDigit(digit = hours / 10)
                        CountdownDigit(digit = hours % 10)
                        Text(
                            text = " : ",
                            style = appTextStyle(12, 300, Color(0xFF333333)),
                        )

                        // Minutes
                        CountdownDigit(digit = minutes / 10)
                        CountdownDigit(digit = minutes % 10)
                        Text(
                            text = " : ",
                            style = appTextStyle(12, 300, Color(0xFF333333)),
                        )

                        // Seconds
                        CountdownDigit(digit = seconds / 10)
                        CountdownDigit(digit = seconds % 10)
                    }
                }
            }

            // Placed inside the Box after the Row, so it sits over the banner's top-right corner.
            // Its lambda calls onClose, which is separate from the banner's onClick.
            Icon(
                painter = painterResource(id = R.drawable.close_icon),
                contentDescription = stringResource(id = R.string.close),
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(5.dp)
                        .size(20.dp)
                        .n0 { onClose() },
                tint = Color.White.copy(alpha = 0.3f),
            )
        }
    }
}
