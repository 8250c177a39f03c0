/*
 * Routes clicks on the compass screen by an integer kind fixed at construction, so one listener
 * class can serve several views. Kinds 1, 2, 4 and 5 log an analytics event and then navigate or
 * start an activity. Kind 3 shows the calibration info dialog. Kinds 0, 6, 7 and any other value
 * hand off to CompassDialogAction through tryWithoutCatch.
 */
package app.compass.handlers

import android.content.Intent
import android.view.View
import com.example.compass.R
import com.example.compass.activities.MapsCompass
import com.example.compass.activities.QuranPak
import com.example.compass.activities.ReadLansalor
import com.example.compass.ui.screen.compass.CompassFragment
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.AssetManager
import com.example.compass.utility.tryWithoutCatch
import util.DbUtil
import androidx.navigation.ActionOnlyNavDirections
import app.compass.analytics.AppComposeUtils
import prefs.AppPreferences

class CompassClickListener(
    private val fragment: CompassFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            // The kind passed to CompassDialogAction differs from this listener's own kind: 0
            // becomes 1, 6 becomes 3, 7 becomes 0, and any unlisted kind becomes 2.
            0 -> tryWithoutCatch(CompassDialogAction(fragment, 1))
            1 -> {
                AppComposeUtils.trackEvent(null, "compass_scr_style_click")
                DbUtil.navigateSafe(fragment, ActionOnlyNavDirections(R.id.action_compassFragment_to_compassDesignFragment))
            }
            2 -> {
                AppComposeUtils.trackEvent(null, "qibla_scr_map_click")
                fragment.startActivity(Intent(fragment.requireContext(), MapsCompass::class.java))
            }
            3 -> AllDialogs.showCeliberateInfoDialog(fragment.requireContext())
            4 -> {
                var resumePageNo: String? = null
                AppComposeUtils.trackEvent(null, "compass_scr_continue_quran_click")
                val assetManager = AssetManager()
                assetManager.initAssetManager(fragment.requireContext())
                // The reader activity starts directly only when quranpak.pdf is found under the
                // quran asset folder. Because toString is called on a nullable path, a null
                // alternative file is sent as the text "null", not as null.
                if (assetManager.checkExists("quran", "quranpak.pdf")) {
                    val altFile = assetManager.getAlternativeAssetLocation("quran", "quranpak.pdf")
                    resumePageNo = altFile?.absolutePath.toString()
                    val quranIntent = Intent(fragment.context, QuranPak::class.java)
                        .putExtra("file_path", resumePageNo)
                        .putExtra("pageNo", AppPreferences.getInstance().getInt("resume_page", 547))
                        .putExtra("from", "parah")
                    fragment.startActivity(quranIntent)
                } else {
                    // Without the file, this opens destination R.id.action_quranFragment, the same one click 7
                    // reaches through CompassDialogAction kind 0.
                    DbUtil.navigateSafe(fragment, ActionOnlyNavDirections(R.id.action_quranFragment))
                }
            }
            5 -> {
                AppComposeUtils.trackEvent(null, "compass_scr_tasbih_click")
                fragment.startActivity(Intent(fragment.requireContext(), ReadLansalor::class.java))
            }
            6 -> tryWithoutCatch(CompassDialogAction(fragment, 3))
            7 -> tryWithoutCatch(CompassDialogAction(fragment, 0))
            else -> tryWithoutCatch(CompassDialogAction(fragment, 2))
        }
    }
}
