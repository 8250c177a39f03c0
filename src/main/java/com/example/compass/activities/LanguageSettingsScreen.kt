package com.example.compass.activities

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The ad slot above the language list; with no fill it stays empty. */
@Composable
fun LanguageSettingsScreen() {
    Box(Modifier.fillMaxWidth())
}
