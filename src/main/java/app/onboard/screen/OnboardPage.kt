package app.onboard.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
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

/**
 * One onboarding page: picture, title, description, page dots and the next button. [dotIndex]
 * is this page's dot (0, 1 or 3 for the last page), [currentPage] the pager's page.
 */
@Composable
fun OnboardPage(
    dotIndex: Int,
    currentPage: Int,
    titleRes: Int,
    descriptionRes: Int,
    imageRes: Int,
    onNext: () -> Unit,
    buttonText: String? = null,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFFD6E5E5)).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Image(
            painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
        Text(
            stringResource(titleRes),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = Color(0xFF071214),
        )
        Text(
            stringResource(descriptionRes),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            color = Color(0xFF071214),
            modifier = Modifier.padding(vertical = 12.dp),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            listOf(0, 1, 3).forEach { dot ->
                Box(
                    Modifier.size(8.dp).background(
                        if (dot == dotIndex) Color(0xFF114E29) else Color.LightGray,
                        CircleShape,
                    )
                )
            }
        }
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
            Text(buttonText ?: stringResource(R.string.onboard_next))
        }
    }
}
