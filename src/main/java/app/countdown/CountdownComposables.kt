/*
 * Renders a days:hours:minutes countdown as boxed gradient digits above a row of three captions.
 * drawCountdown holds the remaining milliseconds in one state, and updateCountdown refreshes that
 * state from a LaunchedEffect. Three derived states use CountdownPart to split it into days, hours
 * and minutes, and each value is broken into decimal digits that drawDigit draws.
 */
package app.countdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import text.defaults.ThemeColors
import text.defaults.TextStyleDefaults
import app.graphics.Gradients

/**
 * Draws one digit in a 36dp padded box filled with accentBrush and outlined with a rounded
 * highlight border. Values above 9 are drawn as 9, so callers must pass single decimal digits.
 */
@Composable
fun drawDigit(digit: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier
            .size(36.dp)
            .padding(8.dp)
            .background(accentBrush)
            .border(1.5.dp, ThemeColors.highlightBrush, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = digit.coerceAtMost(9).toString(),
            style = TextStyleDefaults.createTextStyleWithDefaults(
                20,
                700,
                Color.White
            ).copy(brush = ThemeColors.highlightBrush)
        )
    }
}

@Composable
fun drawCountdown(modifier: Modifier) {
    // Starts at 0, so every digit reads 0 until the effect below writes the first real value.
    val remainingTime = remember { mutableLongStateOf(0L) }

    // Keyed on Unit, so the loop starts once when this enters composition and is cancelled when it
    // leaves. updateCountdown never returns on its own.
    LaunchedEffect(Unit) {
        updateCountdown(remainingTime)
    }

    // derivedStateOf reruns only when remainingTime changes, and readers recompose only when the
    // day count itself changes. Index 0 selects days.
    val days = remember { derivedStateOf { CountdownPart(0, remainingTime)() } }
    val hours = remember { derivedStateOf { CountdownPart(1, remainingTime)() } }
    val minutes = remember { derivedStateOf { CountdownPart(2, remainingTime)() } }

    // IntrinsicSize.Min makes the column take the height of its tallest child's minimum intrinsic
    // size instead of stretching.
    Column(modifier = modifier.height(IntrinsicSize.Min)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Hundreds digit when needed, then tens then units digit, for example 12 days gives 1 and 2.
            if (days.value >= 100) {
                drawDigit(days.value / 100)
                Spacer(modifier = Modifier.width(4.dp))
            }
            // Tens digit: for 125 days, 125 / 10 % 10 = 2, the block above drew 1, and the next
            // digit is 125 % 10 = 5.
            drawDigit(days.value / 10 % 10)
            Spacer(modifier = Modifier.width(4.dp))
            drawDigit(days.value % 10)

            Spacer(modifier = Modifier.width(6.dp))

            Text(
                text = ":",
                style = TextStyleDefaults.createTextStyleWithDefaults(
                    30,
                    300,
                    Color.White
                ).copy(brush = ThemeColors.highlightBrush)
            )

            Spacer(modifier = Modifier.width(6.dp))

            // Hours come out of CountdownPart in 0..23 and minutes in 0..59, so two digits each
            // are enough.
            drawDigit(hours.value / 10)
            Spacer(modifier = Modifier.width(4.dp))
            drawDigit(hours.value % 10)

            Spacer(modifier = Modifier.width(6.dp))

            Text(
                text = ":", style = TextStyleDefaults.createTextStyleWithDefaults(30, 300, Color.White)
                    .copy(brush = ThemeColors.highlightBrush)
            )

            Spacer(modifier = Modifier.width(6.dp))

            drawDigit(minutes.value / 10)
            Spacer(modifier = Modifier.width(4.dp))
            drawDigit(minutes.value % 10)
        }

        // Captions under the digit groups. Each label takes an equal weight share of the row, with
        // 20dp between them.
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Text(
                text = stringResource(2132017543),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = TextStyleDefaults.createTextStyleWithDefaults(
                    14,
                    400,
                    Color.White
                ).copy(brush = ThemeColors.highlightBrush)
            )
            Text(
                text = stringResource(2132017728),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = TextStyleDefaults.createTextStyleWithDefaults(
                    14,
                    400,
                    Color.White
                ).copy(brush = ThemeColors.highlightBrush)
            )
            Text(
                text = stringResource(2132017971),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = TextStyleDefaults.createTextStyleWithDefaults(
                    14,
                    400,
                    Color.White
                ).copy(brush = ThemeColors.highlightBrush)
            )
        }
    }
}

/**
 * Two-color gradient used as the fill of every digit box. It is a top-level value, so it is built
 * once, not on each recomposition.
 */
val accentBrush = Gradients.fromColors(
    listOf(
        Color(4282137660L),
        Color(4280098077L)
    )
)
