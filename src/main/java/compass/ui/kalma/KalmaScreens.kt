package compass.ui.kalma

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.compass.R
import com.example.compass.models.KalmaItem
import com.example.compass.utility.KalmaAudioPlayerUtil
import theme.PrimaryColor
import theme.textStyle

/** The six kalmas, numbered 1 to 6 as their recordings are. */
val kalmaItems = listOf(
    KalmaItem(1, "Kalema Tayyab", "(Word of Purity)", R.drawable.kalma_background_1),
    KalmaItem(2, "Kalema Shahadat", "(Word of Testimony)", R.drawable.kalma_background_2),
    KalmaItem(3, "Kalema Tamjeed", "(Word of Glorification)", R.drawable.kalma_background_3),
    KalmaItem(4, "Kalema Touheed", "(Word of Oneness)", R.drawable.kalma_background_4),
    KalmaItem(5, "Kalema Astaghfar", "(Word of Seeking Forgiveness)", R.drawable.kalma_background_5),
    KalmaItem(6, "Kalema Radd-e-Kufar", "(Word of Rejecting Disbelief)", R.drawable.kalma_background_6)
)

/** The kalmas screen of an activity: back finishes it, a kalma's card plays or stops its audio. */
@Composable
fun KalmaListScreen(activity: Activity) {
    KalmaPlayerList(onBackClick = { activity.finish() })
}

/** The kalmas list: a title bar with back and one card per kalma; a click gives the card's item. */
@Composable
fun KalmaListScreen(onBackClick: () -> Unit, onItemClick: (Any?) -> Unit) {
    BackHandler(onBack = onBackClick)
    // Each card is an eighth of the screen's height.
    val itemHeight = LocalConfiguration.current.screenHeightDp.toFloat() / 8
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(
            Modifier.fillMaxWidth().background(PrimaryColor).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("<", modifier = Modifier.clickable { onBackClick() }.padding(end = 16.dp), style = textStyle(20, 700, Color.White))
            Text(stringResource(R.string.kalmas_title), style = textStyle(18, 700, Color.White))
        }
        LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            items(kalmaItems) { item -> AnimatedKalmaContent(item, onItemClick, itemHeight) }
        }
    }
}

/** The list whose cards play a kalma's audio and, clicked again, stop it (one plays at a time). */
@Composable
fun KalmaPlayerList(onBackClick: () -> Unit) {
    val context = LocalContext.current
    val playing = remember { mutableIntStateOf(0) }
    KalmaListScreen(onBackClick) { item ->
        val number = (item as KalmaItem).number
        if (playing.intValue == number) {
            KalmaAudioPlayerUtil.stopAudio()
            playing.intValue = 0
        } else {
            KalmaAudioPlayerUtil.play(context, number)
            playing.intValue = number
        }
    }
}

/** One kalma's card (its number, name and meaning on its background), height in dp. */
@Composable
fun AnimatedKalmaContent(item: KalmaItem, onClick: (Any?) -> Unit, padding: Float) {
    Column(
        Modifier
            .fillMaxWidth()
            .height(padding.dp)
            .background(Color(0xFF2E7D5B), RoundedCornerShape(16.dp))
            .clickable { onClick(item) }
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Text("${item.number}. ${item.title}", style = textStyle(18, 700, Color.White))
        Text(item.meaning, style = textStyle(14, 400, Color.White))
    }
}
