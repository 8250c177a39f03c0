/*
 * Screen column showing a wish card, a background pager and a send button, spaced 18 dp apart
 * inside 24 dp vertical padding. The caller owns the pager state and both callbacks. The pager
 * reports picks through a listener that wraps onBackgroundSelected, and tapping the button calls
 * onDismiss. The card is drawn with the background passed in, so the preview changes only when the
 * caller passes a new one.
 */
package app.ramadan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.PagerState
import com.example.compass.R
import theme.AppColors
import app.theme.AppTextStyles
import widgets.WishCard as RamadanWishContent
import com.example.compass.models.RamadanWish
import com.example.compass.models.RamadanWishBackground
import app.ramadan.BackgroundPager

@Composable
fun RamadanWishScreen(
    wish: RamadanWish,
    background: RamadanWishBackground,
    listState: PagerState,
    onBackgroundSelected: (RamadanWishBackground) -> Unit,
    onDismiss: () -> Unit
) {

    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        RamadanWishContent(
            wish = wish,
            background = background,
            modifier = Modifier.padding(horizontal = 24.dp)
        )

        // The wrapper is rebuilt only when background or the callback changes, so BackgroundPager
        // gets a stable lambda across other recompositions.
        val clickSelectionListener = remember(background, onBackgroundSelected) {
            { background: RamadanWishBackground ->
                onBackgroundSelected(background)
            }
        }
        BackgroundPager(
            pagerState = listState,
            contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            onBackgroundSelected = clickSelectionListener
        )

        // Keying on the callback itself keeps the same instance until the caller passes a new one.
        val clickDismissListener = remember(onDismiss) {
            onDismiss
        }

        val contentColor = AppColors.textPrimary
        // Modifier order matters. Clip comes before background so the fill is rounded. Clickable
        // sits inside the outer horizontal padding, so the 24 dp side margins do not react to
        // taps. The last padding adds 14 dp of vertical touch area inside the button.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.buttonBackground)
                .clickable(onClick = clickDismissListener)
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text and icon share contentColor and are centred as a group with a 10 dp gap.
            Text(
                stringResource(R.string.ramadan_wish_send),
                style = AppTextStyles.textStyle(18, 700, contentColor)
            )
            Icon(
                painterResource(R.drawable.ic_wish_send),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = contentColor
            )
        }
    }
}
