package designui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.compass.models.CompassDesign
import compass.design.state.CompassDesignUiState

/**
 * The compass design picker: one row per design, the current one marked; a tap passes the design
 * to [onSelect], the back button calls [onBack].
 */
@Composable
fun CompassDesignScreen(
    state: CompassDesignUiState,
    onBack: () -> Unit,
    onSelect: (CompassDesign) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF0F2A24)).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("Back", color = Color.White) }
            Text("Compass design", color = Color.White, fontSize = 20.sp)
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 12.dp)) {
            items(CompassDesign.entries) { design ->
                val selected = design == state.compassDesign
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (selected) Color(0xFF2E7D5B) else Color(0x33FFFFFF), RoundedCornerShape(12.dp))
                        .clickable { onSelect(design) }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(design.name, color = Color.White, fontSize = 16.sp)
                    if (selected) Text("Selected", color = Color(0xFFFFD54F), fontSize = 14.sp)
                }
            }
        }
    }
}
