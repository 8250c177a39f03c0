/*
 * Reads one store snapshot and hands the compassDesignKey value, possibly null, to
 * CompassDesign.valueOfOrDefault.
 */
package app.core3

import com.example.compass.models.CompassDesign
import kotlinx.coroutines.flow.first

private suspend inline fun CompassSettings.DesignPreferenceReader(): CompassDesign {
    val prefs = dataStore.data.first()
    return CompassDesign.valueOfOrDefault(prefs[compassDesignKey])
}
