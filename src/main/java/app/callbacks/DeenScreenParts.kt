package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.compass.R
import com.example.compass.models.MelriFen
import com.example.compass.utility.tryWithoutCatch

/**
 * The parts of the daily deen listen screen (DeenContent): the heart shown on a tap, the top and
 * bottom bars, the verse card, the listen row and the audio player sheet.
 */

/** The heart that pops up over the picture when the screen is tapped. */
@Composable
fun FavoriteOverlay(owner: AudioPlayerState?) {
    Icon(
        painterResource(R.drawable.ic_heart),
        contentDescription = null,
        tint = Color.White,
        modifier = Modifier.size(96.dp)
    )
}

/** Back button and the screen's title, over the picture. */
@Composable
fun DeenTopBar(onBack: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
        Text(
            stringResource(R.string.daily_deen_title),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** Keeps the content clear of the navigation bar. */
@Composable
fun DeenBottomBar() {
    Spacer(Modifier.fillMaxWidth().navigationBarsPadding())
}

/** Today's verse: the Arabic text, its translation and the reference. */
@Composable
fun MelriFenCard(deen: MelriFen) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(Color.Black.copy(alpha = 0.45f), RoundedCornerShape(16.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(deen.arabicContent, color = Color.White, fontSize = 22.sp, textAlign = TextAlign.Center)
        Text(stringResource(deen.translatedContentId), color = Color.White, fontSize = 15.sp, textAlign = TextAlign.Center)
        Text(deen.quote, color = Color.White.copy(alpha = 0.8f), fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The listen button, which starts the verse's audio and opens the player sheet, followed by the
 * caller's own content.
 */
@Composable
fun CompassDialogContent(
    deen: MelriFen,
    owner: AudioPlayerState?,
    drawerContent: @Composable () -> Unit,
    prayerResId: Int
) {
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Button(onClick = {
            if (owner != null) {
                owner.showSheet.value = true
                tryWithoutCatch(PlayerAction(owner, 1))
            }
        }) {
            Icon(Icons.Filled.PlayArrow, contentDescription = null)
            Text(stringResource(R.string.daily_deen_listen))
        }
        drawerContent()
    }
}

/**
 * The audio player at the foot of the screen: the seek slider, play or pause, replay, repeat and
 * mute (coloured while on), and close, which pauses and hides the sheet before calling [onClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioPlayerSheet(owner: AudioPlayerState?, onClick: () -> Unit) {
    if (owner == null) return
    Box(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))) {
        Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp)) {
            Slider(state = owner.sliderState, modifier = Modifier.fillMaxWidth())
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { tryWithoutCatch(PlayerAction(owner, if (owner.isPlaying.value) 0 else 1)) }) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null)
                }
                IconButton(onClick = { tryWithoutCatch(PlayerAction(owner, 7)) }) {
                    Icon(Icons.Filled.Refresh, contentDescription = null)
                }
                TextButton(onClick = { tryWithoutCatch(PlayerAction(owner, 5)) }) {
                    Text(
                        stringResource(R.string.daily_deen_repeat),
                        color = if (owner.isRepeating.value) Color(0xFF114E29) else Color.Gray
                    )
                }
                TextButton(onClick = { tryWithoutCatch(PlayerAction(owner, 6)) }) {
                    Text(
                        stringResource(R.string.daily_deen_mute),
                        color = if (owner.isMuted.value) Color(0xFF114E29) else Color.Gray
                    )
                }
                IconButton(onClick = {
                    tryWithoutCatch(PlayerAction(owner, 0))
                    owner.showSheet.value = false
                    onClick()
                }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}
