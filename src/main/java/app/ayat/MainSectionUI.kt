package app.ayat

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Top bar of the ayat screen: a back button ([onBack]) and the title of the section the screen was
 * opened for ("ayat" or "dua", the "fragment" navigation argument).
 */
@Composable
fun MainSectionUI(context: Context, section: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = onBack) { Text("Back", color = Color.White) }
        Text(if (section == "dua") "Dua" else "Ayat", color = Color.White, fontSize = 20.sp)
    }
}
