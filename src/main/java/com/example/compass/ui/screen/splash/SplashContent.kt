package com.example.compass.ui.screen.splash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.compass.R

/**
 * The splash's Compose layer: a loading bar and note at the bottom while consent and the ads are
 * being prepared; once consent is given the note says an ad may follow.
 */
@Composable
fun SplashContent(fragment: SplashFragment) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LinearProgressIndicator()
        Text(
            text = stringResource(if (fragment.consentStateFlow.value) R.string.splash_ad_notice else R.string.splash_loading),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
