package com.example.compass.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compass.analytics.AppComposeUtils
import com.example.compass.R

/** The historic places, in the order of their ids (1 to 11): name and first picture. */
val historicPlaces = listOf(
    R.string.historic_place_1 to R.drawable.historic_place_1_1,
    R.string.historic_place_2 to R.drawable.historic_place_2_1,
    R.string.historic_place_3 to R.drawable.historic_place_3_1,
    R.string.historic_place_4 to R.drawable.historic_place_4_1,
    R.string.historic_place_5 to R.drawable.historic_place_5_1,
    R.string.historic_place_6 to R.drawable.historic_place_6_1,
    R.string.historic_place_7 to R.drawable.historic_place_7_1,
    R.string.historic_place_8 to R.drawable.historic_place_8_1,
    R.string.historic_place_9 to R.drawable.historic_place_9_1,
    R.string.historic_place_10 to R.drawable.historic_place_10_1,
    R.string.historic_place_11 to R.drawable.historic_place_11_1,
)

/** Title bar of the historic places screen. */
@Composable
fun HistoricNavigationBar() {
    Text(
        stringResource(R.string.historic_places_title),
        Modifier.fillMaxWidth().padding(16.dp),
        fontSize = 20.sp,
    )
}

/**
 * The places list and each place's page. [keyId] 1 to 11 opens that place's page first (back then
 * leaves the screen); 0 starts at the list.
 */
@Composable
fun HistoricNavHost(activity: HistoricPlacesActivity, keyId: Int) {
    val navController = rememberNavController()
    val start = if (keyId in 1..historicPlaces.size) "place/$keyId" else "places"
    NavHost(navController, startDestination = start) {
        composable("places") {
            LazyColumn(Modifier.fillMaxWidth()) {
                itemsIndexed(historicPlaces) { index, (name, image) ->
                    Row(
                        Modifier.fillMaxWidth().clickable { navController.navigate("place/${index + 1}") }.padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Image(
                            painterResource(image), null,
                            Modifier.size(72.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop,
                        )
                        Text(stringResource(name), fontSize = 16.sp)
                    }
                }
            }
        }
        composable("place/{id}") { entry ->
            val id = entry.arguments?.getString("id")?.toIntOrNull() ?: 0
            AppComposeUtils.PlaceDetailContent(id) {
                if (!navController.popBackStack()) activity.finish()
            }
        }
    }
}
