package com.example.compass.compose

import android.app.Activity
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.example.compass.R
import com.example.compass.activities.AzkarActivity
import com.example.compass.utility.App_Utilities

/** Which section of the bottom bar a screen belongs to; NONE marks no item. */
enum class ContentSelections {
    NONE,
    HOME,
    QURAN,
    COMPASS,
    AZKAR
}

/**
 * The bottom bar of the screens opened from home. Home closes the screen; Quran and Qibla close
 * it and leave a request the main screen acts on when it resumes (App_Utilities goTo); Azkar
 * opens the azkar screen unless it is the current one.
 */
@Composable
fun BottomBar(selected: ContentSelections) {
    val activity = LocalContext.current as Activity
    NavigationBar {
        BarItem(selected == ContentSelections.HOME, Icons.Filled.Home, R.string.bottom_bar_home) {
            activity.finish()
        }
        BarItem(selected == ContentSelections.QURAN, Icons.Filled.Menu, R.string.bottom_bar_quran) {
            App_Utilities.setGoTo("Quran")
            activity.finish()
        }
        BarItem(selected == ContentSelections.COMPASS, Icons.Filled.LocationOn, R.string.bottom_bar_qibla) {
            App_Utilities.setGoTo("Compass")
            activity.finish()
        }
        BarItem(selected == ContentSelections.AZKAR, Icons.Filled.Favorite, R.string.bottom_bar_azkar) {
            if (selected != ContentSelections.AZKAR) {
                activity.startActivity(Intent(activity, AzkarActivity::class.java))
            }
        }
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.BarItem(selected: Boolean, icon: ImageVector, label: Int, onClick: () -> Unit) {
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = { Icon(icon, contentDescription = null) },
        label = { Text(stringResource(label)) }
    )
}
