/*
 * Draws one clickable message card: a rounded box with a stretched background image, over a column
 * holding a one-line title with a forward arrow and then the content text, centred between two
 * equal spacers. The whole box is the click target and calls onItemClick.
 */
package app.ui.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.appTextStyle

/**
 * Top-level mutable list of drawable resource ids; any change made to it is seen by every reader
 * in the program.
 */
val iconIds = mutableListOf(
    R.drawable.fluent_emoji_flat_bell,
    R.drawable.fluent_emoji_flat_bullhorn,
    R.drawable.fluent_emoji_flat_calendar,
    R.drawable.fluent_emoji_flat_card_index,
    R.drawable.fluent_emoji_flat_card_index_dividers,
    R.drawable.fluent_emoji_flat_clipboard,
    R.drawable.fluent_emoji_flat_locked_with_key,
    R.drawable.fluent_emoji_flat_money,
    R.drawable.fluent_emoji_flat_money_bag,
    R.drawable.fluent_emoji_flat_hollow_red_circle,
    R.drawable.fluent_emoji_flat_red_circle,
    R.drawable.fluent_emoji_flat_orange_circle,
    R.drawable.fluent_emoji_flat_yellow_circle,
    R.drawable.fluent_emoji_flat_green_circle,
    R.drawable.fluent_emoji_flat_blue_circle,
    R.drawable.fluent_emoji_flat_purple_circle,
    R.drawable.fluent_emoji_flat_brown_circle,
    R.drawable.fluent_emoji_flat_black_circle,
    R.drawable.fluent_emoji_flat_white_circle,
    R.drawable.emoji_img
)

/**
 * The caller's modifier is applied first on the outer box, so size and placement passed in come
 * before the fill, clip and click added here.
 */
@Composable
fun MessageCard(
    modifier: Modifier = Modifier,
    title: String,
    content: String,
    onItemClick: () -> Unit
) {
    // RoundedCornerShape(10) rounds the corners by 10 percent of the shorter side; clip comes
    // before clickable, so the press ripple stays inside that rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .fillMaxHeight(1f)
            .clip(RoundedCornerShape(10))
            .clickable { onItemClick() }
    ) {
        // Background picture stretched behind the card content
        Image(
            painter = painterResource(R.drawable.bg_message_card),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = P0.i_2.b
        )
        // Fills the box with a 12 dp inset on three sides and 16 dp at the bottom, centring each
        // child horizontally.
        Column(
            modifier = Modifier
                .fillMaxHeight(1f)
                .fillMaxWidth(1f)
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp),
            verticalArrangement = I.l_2.f,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and arrow share this full-width box, so the arrow can pin to the top-end
            // corner while the title stays centred.
            Box(
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                // The 20 dp end padding leaves room toward the arrow; a long title is cut to one
                // line with an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(start = 8.dp, end = 20.dp),
                    fontWeight = g1.y_2.i,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTextStyle(14, 700, z0.q_2.e)
                )
                // Tinted with the same colour value passed to the title's style, so the arrow
                // matches the title.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.TopEnd),
                    tint = z0.q_2.e
                )
            }
            // This spacer and the one after the content share leftover height equally, so the
            // content sits midway between the title row and the bottom padding.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // Cut to at most five lines with an ellipsis, so long content cannot grow past the
            // card.
            Text(
                text = content,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = appTextStyle(12, 700, Color.Black)
            )
            Spacer(
                modifier = Modifier.weight(1f)
            )
        }
    }
}
