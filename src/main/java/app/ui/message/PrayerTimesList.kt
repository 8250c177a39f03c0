/*
 * Lays out one row of prayer columns, each with an icon, a status marker between two connector
 * segments, the prayer name and its time. The wall-clock time is read once per composition. It is
 * compared with each prayer's prayerTime2 and passed to day.getNextPrayerTime, and the first
 * element of the result picks out the upcoming prayer, which gets its own marker and left
 * connector. Colours and marker drawables switch on App_Utilities.isRamadan. Tapping a marker
 * hands the prayer, that time and the observer to a MultiStepAction.
 */
package app.ui.message

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.callbacks.HomeUpdateObserver
import app.prayer.model.TimeOfDay
import compass.ui.actions.MultiStepAction
import app.ui.components.AppHelpers
import text.defaults.TextStyleDefaults
import com.example.compass.models.PrayerModel
import com.example.compass.models.PrayerTimesOfDay
import com.example.compass.utility.App_Utilities
import java.util.ArrayList
import java.util.Calendar

@Composable
fun PrayerList(
    prayerModel: ArrayList<PrayerModel>,
    day: PrayerTimesOfDay?,
    onCheckedChange: HomeUpdateObserver,
) {
    // Sampled only when this composable runs, so the connectors and markers change with the clock
    // only when something recomposes the row.
    val now = Calendar.getInstance()
    val todayTime = TimeOfDay(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND))
    // Null when day is null or the call returns null, and then result2?.first matches no
    // prayerTimeType, so no column gets the upcoming-prayer marker.
    val result2 = day?.getNextPrayerTime(todayTime)
    val utilities = App_Utilities
    // Each prayer gets a Row with weight 1, so all columns share the width equally.
    Row(Modifier.fillMaxWidth(1.0f), Arrangement.SpaceBetween, Alignment.Top) {
        for ((index, prayerModelo) in prayerModel.withIndex()) {
            Row(Modifier.weight(1.0f), Arrangement.SpaceBetween, Alignment.Top) {
                Box(Modifier, contentAlignment = Alignment.Center) {
                    Column(Modifier, Arrangement.Top, Alignment.CenterHorizontally) {
                        Icon(
                            painterResource(prayerModelo.prayerTimeType.iconId),
                            "",
                            Modifier.size(22.dp),
                            Color.Unspecified
                        )
                        // Left connector, marker and right connector sit in this order, and both
                        // connectors take weight 1 so the marker stays centred in its column.
                        Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
                            // Elapsed segments and the one leading into the next prayer are solid, the rest dashed.
                            if (index != 0) {
                                // With now at 14:00, a prayer at 15:30 that is not the next one
                                // takes the ProgressBar, while the next prayer, or a prayer at
                                // 12:00, takes the divider.
                                if (prayerModelo.prayerTimeType != result2?.first && todayTime.compareTo(prayerModelo.prayerTime2) <= 0) {
                                    AppHelpers.ProgressBar(
                                        Modifier.weight(1.0f).padding(top = 4.dp),
                                        Color(if (utilities.isRamadan()
                                            ) 4294967295L else 4292927712L),
                                        0f,
                                        0f,
                                        0f,
                                        2f,
                                        null
                                    )
                                } else {
                                    HorizontalDivider(
                                        Modifier.weight(1.0f).padding(top = 4.dp),
                                        1.dp,
                                        Color(if (utilities.isRamadan()
                                            ) 4279389737L else 4283215696L)
                                    )
                                }
                            } else {
                                // The first column has nothing to its left, so an empty weighted
                                // spacer keeps its marker lined up with the others.
                                Spacer(Modifier.weight(1.0f))
                            }
                            // Status marker: done, next prayer or pending
                            Box(
                                com.facebook.applinks.b_2.j(Modifier)
                                    .padding(top = 6.dp)
                                    .size(24.dp)
                                    .clickable(onClick = MultiStepAction(prayerModelo, todayTime, onCheckedChange, 1)),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painterResource(if (prayerModelo.isDone) {
                                        if (utilities.isRamadan()
                                        ) 2131233209 else 2131233208
                                    } else if (result2?.first == prayerModelo.prayerTimeType) {
                                        if (utilities.isRamadan()
                                        ) 2131233203 else 2131233202
                                    } else {
                                        if (utilities.isRamadan()
                                        ) 2131233205 else 2131233204
                                    }),
                                    null,
                                    Modifier.size(22.dp),
                                    Color.Unspecified
                                )
                            }

                            // The right connector looks only at the time, not at the next prayer.
                            // With now at 14:00, a prayer at 12:00 gets the divider and one at
                            // 15:30 gets the ProgressBar, here with 12f where the left side passes
                            // 2f.
                            if (index != prayerModel.lastIndex) {
                                if (todayTime.compareTo(prayerModelo.prayerTime2) > 0) {
                                    HorizontalDivider(
                                        Modifier.weight(1.0f).padding(top = 4.dp),
                                        1.dp,
                                        Color(if (utilities.isRamadan()
                                            ) 4279389737L else 4283215696L)
                                    )
                                } else {
                                    AppHelpers.ProgressBar(
                                        Modifier.weight(1.0f).padding(top = 4.dp),
                                        Color(if (utilities.isRamadan()
                                            ) 4294967295L else 4292927712L
                                        ),
                                        0f,
                                        0f, 0f,
                                        12f,
                                        null
                                    )
                                }
                            } else {
                                // The last column mirrors the first, with a spacer standing in for
                                // the missing right connector.
                                Spacer(Modifier.weight(1.0f))
                            }
                        }
                        Text(
                            text = prayerModelo.prayerName,
                            modifier = Modifier.padding(top = 6.dp),
                            style = TextStyleDefaults.textStyle(12, 400, if (utilities.isRamadan()
                            ) Color.White else Color(4288190616L), fontFamily = TextStyleDefaults.fontFamily)
                        )
                        // Text's explicit color and fontSize win over any colour and size carried
                        // by the style, so the style mainly supplies weight and font family here.
                        Text(
                            text = prayerModelo.prayerTime2.format(false),
                            modifier = Modifier.padding(top = 4.dp),
                            color = if (utilities.isRamadan()
                                ) Color.White else Color.DarkGray,
                            fontSize = 14.sp,
                            style = TextStyleDefaults.textStyle(10, 400, Color(4288190616L),
                                fontFamily = TextStyleDefaults.fontFamily)
                        )
                    }
                }
            }
        }
    }
}
