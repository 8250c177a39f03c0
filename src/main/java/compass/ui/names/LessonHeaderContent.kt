package compass.ui.names

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.compass.models.NameOfAllah
import theme.textStyle

/**
 * One name of Allah as a list row: its number in a round badge, then the English name and its
 * meaning, then the Arabic name. [modifier] comes first, so a caller's border frames the whole row.
 */
@Composable
fun LessonHeaderContent(name: NameOfAllah, modifier: Modifier) {
    Row(
        modifier.fillMaxWidth()
            .background(Color(0x1A33A47E), RoundedCornerShape(15.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(34.dp).background(Color(0xFF0F6B4F), CircleShape), contentAlignment = Alignment.Center) {
            Text(name.index.toString(), style = textStyle(16, 700, Color.White))
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(name.englishName, style = textStyle(16, 700, Color.Black))
            Text(stringResource(name.meaning), style = textStyle(11, 500, Color.Black))
        }
        Text(name.arabicName, style = textStyle(18, 700, Color(0xFF0F6B4F)))
    }
}
