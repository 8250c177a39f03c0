package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.example.compass.R
import com.example.compass.models.RamadanWish
import com.example.compass.models.RamadanWishBackground

/**
 * All Ramadan wishes, each on a card with the chosen [background]. A tapped wish calls [onWishClick]
 * and opens on its own card (the wish detail screen, argument "wish").
 */
@Composable
fun AllWishesScreen(
    background: RamadanWishBackground,
    onWishClick: () -> Unit,
    onShareClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    val view = LocalView.current
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.ramadan_back)) }
            Text(stringResource(R.string.ramadan_wishes_title), fontSize = 20.sp)
        }
        LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(RamadanWish.entries) { wish ->
                WishCard(wish, background, Modifier.clickable {
                    onWishClick()
                    view.findNavController().navigate(
                        R.id.action_ramadanWishesFragment_to_ramadanWishesDetailFragment,
                        bundleOf("wish" to wish.name)
                    )
                })
            }
        }
    }
}

/** One wish written over a background picture. */
@Composable
fun WishCard(wish: RamadanWish, background: RamadanWishBackground, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().height(160.dp).clip(RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
        Image(painterResource(background.drawableId), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Text(
            stringResource(wish.stringId),
            Modifier.padding(16.dp),
            color = Color.White,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )
    }
}
