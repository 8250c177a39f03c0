package names

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.compass.models.NameOfAllah

/**
 * One row of the 99 names: number, English name and meaning, Arabic name. The row of the current
 * name is highlighted; a tap makes its name the current one.
 */
@Composable
fun NameOfAllahItem(name: NameOfAllah, currentNameIndex: MutableIntState) {
    val isCurrent = currentNameIndex.intValue == name.index
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(if (isCurrent) Color(0x3326A69A) else Color.Transparent, RoundedCornerShape(15.dp))
            .clickable { currentNameIndex.intValue = name.index }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = name.index.toString(), fontSize = 14.sp, modifier = Modifier.padding(end = 12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = name.englishName, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(text = stringResource(name.meaning), fontSize = 13.sp)
        }
        Text(text = name.arabicName, fontSize = 20.sp)
    }
}
