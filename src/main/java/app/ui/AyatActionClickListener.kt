/*
 * Handles the ayat screen's action buttons, with the constructor index choosing the action: 0 and
 * 1 step the shared AyatFragment.lastAyatIndex back or forward and scroll to it, 2 copies the
 * current ayat as text, 3 shares it, and any other index loads its recitation into the fragment's
 * audio handler. Every branch reads or writes lastAyatIndex, a companion-level value that
 * AyatFragmentCallback also sets after the list loads, so all listener instances act on the same
 * current position.
 */
package app.ui

import android.util.Log
import android.view.View
import app.compass.analytics.AppComposeUtils
import com.example.compass.fragments.AyatFragment
import com.example.compass.fragments.AyatFragment.Companion.lastAyatIndex
import com.example.compass.models.AyatModel
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.AyatAudioMap
import com.example.compass.utility.RecitationHandler

class AyatActionClickListener(val fragment: AyatFragment
, val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val f = fragment
                // Stops at 0, so a click at index 0 does nothing; otherwise, for example, 5
                // becomes 4 and the list scrolls there.
                if (lastAyatIndex > 0) {
                    lastAyatIndex--
                    f.binding.recyclerX.smoothScrollToPosition(lastAyatIndex)
                    f.ayatAdapter?.notifyDataSetChanged()
                }
            }
            1 -> {
                val f = fragment
                // The upper bound is a fixed 34 rather than the list size, so forward steps stop
                // at 34 even if ayatList is longer; from 33, one click gives 34.
                if (lastAyatIndex < 34) {
                    lastAyatIndex++
                    f.binding.recyclerX.smoothScrollToPosition(lastAyatIndex)
                    f.ayatAdapter?.notifyDataSetChanged()
                }
            }
            2 -> {
                val f = fragment
                AppComposeUtils.trackEvent(null, "ayat_scr_copy_click")
                val selectedAyat = f.ayatList.get(lastAyatIndex) as AyatModel
                // reference must contain a comma or the [1] lookup throws; for "A,B,C" only A and
                // B are kept.
                val aydx1 = selectedAyat.reference.split(",")[0]
                val aydx2 = selectedAyat.reference.split(",")[1]
                val arabicAyat = selectedAyat.ayat
                val englishAyat = selectedAyat.engTranslation
                val urduAyat = selectedAyat.urduTranslation
                // Joins five parts with blank lines between them, e.g. reference "A,B" gives A, B,
                // the Arabic text, the English and the Urdu, in that order.
                val fullText = StringBuilder()
                    .append(aydx1).append("\n\n")
                    .append(aydx2).append("\n\n")
                    .append(arabicAyat).append("\n\n")
                    .append(englishAyat).append("\n\n")
                    .append(urduAyat)
                    .toString()

                App_Utilities.copyToClipboard(f.requireContext(), fullText)
            }
            3 -> {
                val f = fragment

                AppComposeUtils.trackEvent(null, "ayat_scr_share_click")
                val selectedAyat = f.ayatList.get(lastAyatIndex) as AyatModel
                val dixxx1 = selectedAyat.reference.split(",")[0]
                val dixxx2 = selectedAyat.reference.split(",")[1]
                val arabicAyat = selectedAyat.ayat
                val englishAyat = selectedAyat.engTranslation
                val urduAyat = selectedAyat.urduTranslation
                val fullText = StringBuilder()
                    .append(dixxx1).append("\n\n")
                    .append(dixxx2).append("\n\n")
                    .append(arabicAyat).append("\n\n")
                    .append(englishAyat).append("\n\n")
                    .append(urduAyat)
                    .toString()

                App_Utilities.shareText(fullText, f.requireContext())
            }
            else -> {
                val fragment = fragment
                // The network is checked first; without it only a toast is shown and the player is
                // left untouched.
                if (!App_Utilities.isNetworkAvailable(fragment.requireContext())) {
                    App_Utilities.showToast(fragment.requireContext(),
                        "No Internet Connection")
                } else {
                    val index = lastAyatIndex
                    val reciterName = RecitationHandler.getReciterName()
                    val surahVerseTriplet = AyatAudioMap.getSurahVerseTriplet(index)
                    val urls = RecitationHandler.createUrlsForSurah(surahVerseTriplet.first,
                        surahVerseTriplet.second, surahVerseTriplet.third)
                    if (urls.isNotEmpty()) {
                        val audioPlayerHandler = fragment.audioHandler
                        if (audioPlayerHandler != null) {
                            // The handler is reconfigured in order: repeat mode set to 0, false
                            // posted to its state LiveData, then the new playlist, then a seek to
                            // the start, so the new URLs play from position 0; a null handler or
                            // an empty URL list only logs an error.
                            audioPlayerHandler.player.repeatMode = 0
                            audioPlayerHandler.stateLiveData.postValue(false)
                            audioPlayerHandler.setReciterPlaylist(reciterName, urls)
                            audioPlayerHandler.seekTo(0)
                        } else {
                            Log.e("AudioDebug", "playerRepository is NULL!")
                        }
                    } else {
                        Log.e("AudioDebug", "Failed to get Ayah URLs")
                    }
                }
            }
        }
    }
}
