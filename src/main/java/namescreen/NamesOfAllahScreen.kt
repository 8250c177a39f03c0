package namescreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.names.audio.ComposableStateHolder
import app.names.audio.NamesAudioAction
import app.names.audio.NamesSeekCoroutine
import app.names.audio.PlayerScreenContent
import com.example.compass.models.NameOfAllah
import theme.PrimaryColor
import theme.textStyle

/**
 * The 99 names with the recitation: the header (back, follow switch), the list with the name being
 * recited highlighted (and scrolled to while following), and the player controls below.
 * goBack leaves the screen; setShowAllCapsHelper is the play/pause toggle.
 */
@Composable
fun NamesOfAllahScreen(
    goBack: () -> Unit,
    setShowAllCapsHelper: () -> Unit,
    playerViewModel: ComposableStateHolder,
) {
    val listState = rememberLazyListState()
    // The last name whose start second the recitation has reached (-1 before the first).
    val currentIndex = remember(playerViewModel) {
        derivedStateOf { NamesAudioAction(playerViewModel, 4).invoke() as Int }
    }
    LaunchedEffect(currentIndex.value) {
        NamesSeekCoroutine(playerViewModel, listState, currentIndex).execute()
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        PlayerScreenContent(goBack, playerViewModel)()
        LazyColumn(state = listState, modifier = Modifier.weight(1f).fillMaxWidth()) {
            itemsIndexed(NameOfAllah.entries) { index, name ->
                val current = index == currentIndex.value
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (current) PrimaryColor else Color.Transparent)
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val color = if (current) Color.White else Color(0xFF071214)
                    Text("${name.index}", modifier = Modifier.padding(end = 12.dp), style = textStyle(14, 700, color))
                    Column(Modifier.weight(1f)) {
                        Text(name.englishName, style = textStyle(16, 600, color))
                        Text(stringResource(name.meaning), style = textStyle(13, 400, color))
                    }
                    Text(name.arabicName, style = textStyle(20, 400, color))
                }
            }
        }
        PlayerScreenContent(playerViewModel, setShowAllCapsHelper)()
    }
}
