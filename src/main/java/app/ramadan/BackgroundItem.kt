package app.ramadan

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.compass.models.RamadanWishBackground

/** One picture of the Ramadan wish background picker; the selected one has a white border. */
object BackgroundItem {
    @Composable
    fun render(background: RamadanWishBackground, selected: Boolean, onClick: () -> Unit, modifier: Modifier?) {
        val shape = RoundedCornerShape(12.dp)
        Image(
            painter = painterResource(background.drawableId),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = (modifier ?: Modifier)
                .size(72.dp)
                .clip(shape)
                .border(if (selected) 3.dp else 0.dp, if (selected) Color.White else Color.Transparent, shape)
                .clickable(onClick = onClick)
        )
    }
}
