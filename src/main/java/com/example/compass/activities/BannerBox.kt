package com.example.compass.activities

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The banner slot at the foot of the activity screens. No ad network is linked into this build
 * (ads load no-fill), so the slot stays empty and takes no height.
 */
@Composable
fun BannerBox() {
    Box(Modifier.fillMaxWidth())
}

/** The banner slot at the top of the dua categories screen. */
@Composable
fun DuaCategoriesTopBar() {
    BannerBox()
}

/** The banner slot at the top of the kalmas screen. */
@Composable
fun TopAppBar() {
    BannerBox()
}

/** The banner slot at the foot of the prayer alarm settings screen. */
@Composable
fun AppScreenPreview() {
    BannerBox()
}
