package com.example.compass.ui.screen.ramadanbackground

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.core3.AdState
import app.ramadan.RamadanWishScreen
import app.ramadan.selectBackground
import com.example.compass.R
import com.example.compass.models.RamadanWish
import com.example.compass.models.RamadanWishBackground
import compass.ui.actions.MultiStepAction
import kotlinx.coroutines.launch

/**
 * The Ramadan wish card screen: a back button and the wish card ([RamadanWishScreen]) on the chosen
 * background, starting from [nativeVariant]. The background picker's page is the card's background:
 * swiping or tapping a picture changes the card, and the settled choice is kept for the wishes list.
 * The send button shares the card as an image. While [bannerVisible], the banner slot shows below it
 * (ads load no-fill, so it stays empty).
 */
@Composable
fun RamadanBackgroundScreenContent(
    wish: RamadanWish,
    onBackClick: () -> Unit,
    bannerVisible: Boolean,
    nativeVariant: RamadanWishBackground
) {
    val backgrounds = RamadanWishBackground.entries
    val pagerState = rememberPagerState(initialPage = backgrounds.indexOf(nativeVariant)) { backgrounds.size }
    val background = remember { mutableStateOf(nativeVariant) }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect {
            background.value = backgrounds[it]
            AdState.setRamadanBackground(backgrounds[it])
        }
    }
    val scope = rememberCoroutineScope()
    val fragment = LocalView.current.findFragment<RamadanBackgroundFragment>()
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.ramadan_back)) }
        }
        RamadanWishScreen(
            wish = wish,
            background = background.value,
            listState = pagerState,
            onBackgroundSelected = { scope.launch { selectBackground(pagerState, it) } },
            onDismiss = MultiStepAction(fragment, wish, background, 2)
        )
        if (bannerVisible) {
            Box(modifier = Modifier.fillMaxWidth().height(0.dp))
        }
    }
}
