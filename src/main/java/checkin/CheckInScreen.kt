package checkin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The check-in screen: the current streak, the last seven days (a filled dot for each checked-in
 * day), a button that opens the streak dialog, and the dialog itself while [state] asks for it.
 * [onDismiss] closes the dialog with the loading flag it is given, [onLoad] re-reads the days and
 * opens the dialog, [onRefresh] re-reads the days when the screen is first shown.
 */
@Composable
fun CheckInScreen(
    state: CheckInViewModel.CheckInUiState,
    onDismiss: (Boolean) -> Unit,
    onLoad: () -> Unit,
    onRefresh: () -> Unit
) {
    LaunchedEffect(Unit) { onRefresh() }
    val today = LocalDate.now()
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0F2A24)), contentAlignment = Alignment.Center) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.padding(24.dp)
        ) {
            Text("Daily check-in", color = Color.White, fontSize = 22.sp)
            Text("Streak: ${state.streak} " + if (state.streak == 1) "day" else "days", color = Color.White, fontSize = 18.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (offset in 6 downTo 0) {
                    val day = today.minusDays(offset.toLong())
                    val checked = day.toEpochDay() in state.checkedInDays
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()), color = Color.White, fontSize = 12.sp)
                        Box(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .size(24.dp)
                                .background(if (checked) Color(0xFF4CAF50) else Color(0x33FFFFFF), CircleShape)
                        )
                    }
                }
            }
            if (state.isRoyalCompassUnlocked) {
                Text("Royal compass unlocked", color = Color(0xFFFFD54F))
            }
            if (state.isLoading) {
                CircularProgressIndicator(color = Color.White)
            } else {
                Button(onClick = onLoad) { Text(if (state.checkedInToday) "Checked in today" else "Show streak") }
            }
        }
    }
    if (state.showDialog) {
        AlertDialog(
            onDismissRequest = { onDismiss(false) },
            confirmButton = { TextButton(onClick = { onDismiss(false) }) { Text("OK") } },
            title = { Text("Daily check-in") },
            text = {
                Text(
                    if (state.checkedInToday) "You checked in today. Streak: ${state.streak}"
                    else "Not checked in today yet. Streak: ${state.streak}"
                )
            }
        )
    }
}
