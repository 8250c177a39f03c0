package dailydeenui

import android.app.TimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.compass.R
import com.example.compass.models.MelriFen
import theme.PrimaryColor
import theme.textStyle

/**
 * Daily Deen home: today's verse card (MelriFen of the day) with its listen button, and the daily
 * notification's switch and time (minutes after midnight, as the daily alarm reads it: 1230 is 20:30;
 * changed through a time picker).
 */
@Composable
fun MelriFenContent(
    onBack: () -> Unit,
    onListen: () -> Unit,
    notificationEnabled: Boolean,
    onNotificationClick: () -> Unit,
    notificationTime: Int,
    onNotificationTimeChange: (Int) -> Unit,
) {
    val deen = MelriFen.getCurrentEpochDayDeen()
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(
            Modifier.fillMaxWidth().background(PrimaryColor).statusBarsPadding().padding(horizontal = 12.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
            Text(stringResource(R.string.daily_deen_title), style = textStyle(18, 700, Color.White))
        }
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Column(
                Modifier.fillMaxWidth().background(Color(0xFFEFF6F2), RoundedCornerShape(16.dp)).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(deen.quote, style = textStyle(14, 600, PrimaryColor))
                Text(deen.arabicContent, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End, style = textStyle(20, 400, Color(0xFF071214)))
                Text(stringResource(deen.translatedContentId), style = textStyle(14, 400, Color(0xFF071214)))
                Button(onClick = onListen, colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor)) {
                    Text(stringResource(R.string.daily_deen_listen), style = textStyle(14, 600, Color.White))
                }
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.daily_deen_notification), modifier = Modifier.weight(1f), style = textStyle(16, 500, Color(0xFF071214)))
                Switch(checked = notificationEnabled, onCheckedChange = { onNotificationClick() })
            }
            Row(
                Modifier.fillMaxWidth().clickable {
                    TimePickerDialog(context, { _, hour, minute -> onNotificationTimeChange(hour * 60 + minute) },
                        notificationTime / 60, notificationTime % 60, false).show()
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(R.string.daily_deen_time), modifier = Modifier.weight(1f), style = textStyle(16, 500, Color(0xFF071214)))
                Text("%02d:%02d".format(notificationTime / 60, notificationTime % 60), style = textStyle(16, 700, PrimaryColor))
            }
        }
    }
}
