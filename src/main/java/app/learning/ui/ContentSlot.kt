/*
 * Supplies two stateless composable slots selected by kind: kind 0 draws white text from a string
 * resource, and any other kind draws a cropped header image. Both skip their content when the
 * changed flags and the composer allow it, and neither reads the receiver.
 */
package app.learning.ui

import app.functions.ComposableSlot
import com.example.compass.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal class ContentSlot(
    private val kind: Int
):ComposableSlot{
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        when(kind){
            0->{
                // skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        text = stringResource(2132018361),
                        color = Color.White
                    )
                }
            }
            else->{
                // This is the same skip test as kind 0; when it passes, skipToGroupEnd keeps the
                // image emitted before.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = painterResource(id = R.drawable.things)
                    // The image fills the width and gets a height of width times 9/16, so 320 dp
                    // wide gives 180 dp. Its corners are rounded at 15 percent of the shorter
                    // side, and any overflow is cropped.
                    Image(
                        painter = painter,
                        contentDescription = "Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(15))
                            .aspectRatio(16 / 9f),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val buttonLabel = ContentSlot(0)

        @JvmField
        val headerImage = ContentSlot(1)
    }
}
