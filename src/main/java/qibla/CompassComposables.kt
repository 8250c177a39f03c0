package qibla

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.compass.ui.screen.compass.CompassFragment

/** Compose slots of the qibla screen: its title header and the check-in streak strip. */
object CompassComposables {

    /** The screen title. */
    val header: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Qibla", color = Color.White, fontSize = 20.sp)
        }
    }

    /**
     * The check-in streak of the shared CheckInViewModel; a tap opens the check-in dialog, which
     * shows here while the view model asks for it.
     */
    @Composable
    fun MiniContent(fragment: CompassFragment) {
        val viewModel = fragment.checkInViewModel
        val state = viewModel.uiState.collectAsState().value
        Row(
            modifier = Modifier
                .clickable { viewModel.onStreakClicked() }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Streak", color = Color.White, fontSize = 14.sp)
            Text(state.streak.toString(), color = Color(0xFFFFD54F), fontSize = 14.sp)
        }
        if (state.showDialog) {
            AlertDialog(
                onDismissRequest = { viewModel.onDialogClosed() },
                confirmButton = { TextButton(onClick = { viewModel.onDialogClosed() }) { Text("OK") } },
                title = { Text("Daily check-in") },
                text = { Text("Streak: ${state.streak}" + if (state.checkedInToday) " (checked in today)" else "") }
            )
        }
    }
}
