package app.compassdesignui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.compass.models.CompassDesign

/** One compass design in a design list; the selected one is filled. */
object CompassDesignItem {
    @Composable
    fun render(design: CompassDesign, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
        Text(
            design.name,
            color = Color.White,
            fontSize = 16.sp,
            modifier = modifier
                .background(if (selected) Color(0xFF2E7D5B) else Color(0x33FFFFFF), RoundedCornerShape(12.dp))
                .clickable(onClick = onClick)
                .padding(16.dp)
        )
    }
}
