/*
 * Draws one lazy item by index in one of four styles chosen by kind, casting items and extra to
 * the types that style needs. The styles are a selectable image thumbnail, a historic-place card,
 * a name header marked when selected, and a clickable icon-and-label entry. State passed as extra
 * is read during composition, so a change to it recomposes the item. The second function sends a
 * node's new bounds to the platform autofill manager.
 */
package compass.ui.actions

import android.view.autofill.AutofillManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import autofill.AutofillSession
import com.example.compass.models.HomeHistoricModel
import com.example.compass.models.NameOfAllah
import home.HomeHistoricClickHandler
import compass.ui.entries.EntryModel
import app.compass.analytics.AppComposeUtils
import compass.ui.names.LessonHeaderContent
import compass.ui.navigation.EntryClickListener
import text.defaults.ThemeColors
import node.SemanticsNodeRef

/**
 * Consolidates anonymous @Composable functions used as lazy list and grid item content.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ListItemComposable(
    kind: Int,
    items: List<*>,
    extra: Any,
    index: Int
) {
    // The when has no else branch, so a kind outside 0 to 3 draws nothing.
    when (kind) {
        0 -> {
            // In this branch the items are drawable resource ids, and extra is a selected index
            // that every thumbnail both reads and writes.
            val imageRes = (items as List<Int>)[index]
            val selectedIndex = extra as MutableIntState
            // The selected thumbnail gets a 2 dp highlight border and the others a 0 dp border.
            // For example, with intValue 3 only index 3 is framed, and clicking index 1 moves the
            // frame by rewriting the shared state.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .border(
                        if (selectedIndex.intValue == index) 2.dp else 0.dp,
                        if (selectedIndex.intValue == index) ThemeColors.Highlight else ThemeColors.Unselected,
                        RoundedCornerShape(6.dp)
                    )
                    .clickable { selectedIndex.intValue = index }
            ) {
                // The crop fills the 40 dp box, and the earlier clip trims the image to the
                // rounded corners.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
        1 -> {
            // extra is the click handler, passed unchanged to the card.
            AppComposeUtils.HomeHistoricItem(
                (items as List<HomeHistoricModel>)[index],
                extra as HomeHistoricClickHandler
            )
        }
        2 -> {
            val name = (items as List<NameOfAllah>)[index]
            // This branch only reads the selection, which is a State rather than a mutable one,
            // and never changes it.
            val selectedHeaderIdx = extra as State<Int>
            LessonHeaderContent(
                name,
                if (selectedHeaderIdx.value == index) {
                    // Only the header whose index equals the selected value gets a 1 dp rounded
                    // highlight border. Every other header gets the plain Modifier.
                    Modifier.border(1.dp, ThemeColors.Highlight, RoundedCornerShape(15.dp))
                } else {
                    Modifier
                }
            )
        }
        3 -> {
            // The entry's icon and label are resource ids, resolved by painterResource and
            // stringResource.
            val entry = (items as List<EntryModel>)[index]
            val listener = extra as EntryClickListener
            // The whole column is the click target, so tapping either the icon or the label
            // reports the same entry to the listener.
            Column(
                modifier = Modifier.clickable { listener.onEntryClick(entry) },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(entry.icon), contentDescription = "")
                Text(
                    text = stringResource(entry.label),
                    color = Color.Black,
                    fontFamily = FontFamily(Font(2131296276)),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Passes the node's new bounds on to the platform autofill manager.
 */
fun requestAutofillBounds(
    autofill: AutofillSession,
    node: SemanticsNodeRef,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    // Writes the coordinates into the session's stored rect before the request, so the request
    // carries the new bounds.
    autofill.bounds.set(left, top, right, bottom)
    // The semantics id serves as the virtual view id whose bounds the autofill request reports.
    val semanticsId = node.semanticsId
    (autofill.platformManager.manager as AutofillManager).requestAutofill(autofill.view, semanticsId, autofill.bounds)
}
