/*
 * A single callback class whose role is picked by callbackId. Ids 0 to 3 receive loaded lists and
 * fill the fragment's lists, and the other ids handle item actions. Each list handler builds an
 * adapter that is given new instances of this class with other ids. Favourites get 8 and 9,
 * chapters 4 and 5, juzz 6 and 7, and last-read items 10, which the else branch handles. Most item
 * handlers log analytics events. They then either start QuranPak with a Chapter or Juzz extra or
 * toggle a favourite through the fragment's view model.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.activities.QuranPak
import com.example.compass.fragments.QuranFragment
import com.example.compass.models.quran.Chapter
import com.example.compass.models.quran.Juzz
import app.adapters.MixedListAdapter
import app.adapters.MultiTypeListAdapter
import app.chapter.FavouriteEntity
import app.database.query.LastReadEntity
import app.compass.analytics.AppComposeUtils

/**
 * The callback id decides which branch of invoke runs, so ids passed to adapters must match the
 * branches below.
 */
class QuranFragmentCallback(
    @JvmField val quranFragment: QuranFragment,
    @JvmField val callbackId: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch casts t to the type it expects, so a value of the wrong type throws
     * ClassCastException. The list casts check only that t is a List, so a wrong element type
     * fails later, when an element is used.
     */
    override fun invoke(t: Any?): Unit {
        when (callbackId) {
            // An empty list only hides the title; the list keeps whatever layout manager and
            // adapter it had before.
            0 -> {
                // Show the last read list, hidden when empty
                val lastReadList = t as List<LastReadEntity>
                if (lastReadList.isEmpty()) {
                    quranFragment.binding.titleText.visibility = View.GONE
                } else {
                    quranFragment.binding.titleText.visibility = View.VISIBLE
                    // Horizontal and not reversed, so items run left to right.
                    quranFragment.binding.list.layoutManager =
                        LinearLayoutManager(quranFragment.context, RecyclerView.HORIZONTAL, false)
                    // Items get id 10, which no numbered branch matches, so their clicks go to the
                    // else branch.
                    quranFragment.binding.list.adapter =
                        MultiTypeListAdapter(lastReadList, QuranFragmentCallback(quranFragment, 10))
                }
            }

            1 -> {
                // Show the favourites list, or the empty caption when there are none
                val parahList = t as List<FavouriteEntity>
                val isParahListEmpty: Boolean = parahList.isEmpty()
                // When empty, the caption shows and both the list and the progress bar are hidden.
                if (isParahListEmpty) {
                    quranFragment.binding.secondList.visibility = View.GONE
                    quranFragment.binding.progressBar.visibility = View.GONE
                    quranFragment.binding.captionText.visibility = View.VISIBLE
                } else {
                    quranFragment.binding.secondList.visibility = View.VISIBLE
                    // Stored on the fragment as well as set on the list, so the fragment keeps a
                    // reference to the current adapter.
                    quranFragment.parahAdapter = MixedListAdapter(
                        quranFragment.requireContext(),
                        parahList,
                        QuranFragmentCallback(quranFragment, 8),
                        QuranFragmentCallback(quranFragment, 9)
                    )
                    quranFragment.binding.secondList.adapter = quranFragment.parahAdapter
                    quranFragment.binding.progressBar.visibility = View.GONE
                    // The non-empty case hides the caption, so it does not stay visible from an
                    // earlier empty result.
                    quranFragment.binding.captionText.visibility = View.GONE
                }
            }

            // Unlike id 1, this branch leaves the list and caption visibility as they were and
            // hides only the progress bar.
            2 -> {
                // Show the chapter list
                val chapterList = t as List<FavouriteEntity>
                quranFragment.parahAdapter = MixedListAdapter(
                    quranFragment.requireContext(),
                    chapterList,
                    QuranFragmentCallback(quranFragment, 4),
                    QuranFragmentCallback(quranFragment, 5)
                )
                quranFragment.binding.secondList.adapter = quranFragment.parahAdapter
                quranFragment.binding.progressBar.visibility = View.GONE
            }

            // Same as the chapter branch, but item actions are wired to ids 6 and 7.
            3 -> {
                // Show the juzz list
                val juzzList = t as List<FavouriteEntity>
                quranFragment.parahAdapter = MixedListAdapter(
                    quranFragment.requireContext(),
                    juzzList,
                    QuranFragmentCallback(quranFragment, 6),
                    QuranFragmentCallback(quranFragment, 7)
                )
                quranFragment.binding.secondList.adapter = quranFragment.parahAdapter
                quranFragment.binding.progressBar.visibility = View.GONE
            }

            4 -> {
                // Handle chapter item click
                val favourite = t as FavouriteEntity
                // The event name embeds sortIndex, so a sortIndex of 3 gives "quran_scr_surah_3".
                AppComposeUtils.trackEvent(null, eventName = "quran_scr_surah_${favourite.sortIndex}")
                // Built from five fields of the favourite entity.
                val surah = Chapter(
                    favourite.juzzChapterId,
                    favourite.arabicName,
                    favourite.englishName,
                    favourite.type,
                    favourite.totalVerses
                )
                AppComposeUtils.trackEvent(null, eventName = "quran_scr_detail_click")
                // "from" carries the fragment's unitType here, while the favourite and last-read
                // branches pass a fixed string.
                quranFragment.startActivity(
                    Intent(quranFragment.context, QuranPak::class.java)
                        .putExtra("chapterObject", surah)
                        .putExtra("from", quranFragment.unitType)
                )
            }

            // Logs its own event name and then hands the entity to toggleFavourite; id 7 does the
            // same with a juzz event.
            5 -> {
                // Handle favourite item toggle
                val favourite = t as FavouriteEntity
                AppComposeUtils.trackEvent(null, eventName = "quran_scr_fav_surah_click")
                quranFragment.viewModel.toggleFavourite(favourite)
            }

            6 -> {
                // Handle juzz item click
                val favourite = t as FavouriteEntity
                // The event name embeds sortIndex, as in the chapter branch.
                AppComposeUtils.trackEvent(null, eventName = "quran_scr_juzz_${favourite.sortIndex}")
                // Built from seven fields of the favourite entity, including start and end chapter
                // and verse.
                val juzz = Juzz(
                    favourite.juzzChapterId,
                    favourite.arabicName,
                    favourite.englishName,
                    favourite.startChapter,
                    favourite.startVerse,
                    favourite.endChapter,
                    favourite.endVerse
                )
                AppComposeUtils.trackEvent(null, eventName = "quran_scr_detail_click")
                quranFragment.startActivity(
                    Intent(quranFragment.context, QuranPak::class.java)
                        .putExtra("juzzObject", juzz)
                        .putExtra("from", quranFragment.unitType)
                )
            }

            7 -> {
                // Handle juzz toggle
                val favourite = t as FavouriteEntity
                AppComposeUtils.trackEvent(null, eventName = "quran_scr_fav_juzz_click")
                quranFragment.viewModel.toggleFavourite(favourite)
            }

            8 -> {
                // Handle favourite item click
                val favourite = t as FavouriteEntity
                AppComposeUtils.trackEvent(null, eventName = "quran_scr_surah_favorite")
                // Only the exact category "juzz" opens as a juzz; any other value, null included,
                // opens as a chapter.
                if (favourite.category == "juzz") {
                    val juzz = Juzz(
                        favourite.juzzChapterId,
                        favourite.arabicName,
                        favourite.englishName,
                        favourite.startChapter,
                        favourite.startVerse,
                        favourite.endChapter,
                        favourite.endVerse
                    )
                    AppComposeUtils.trackEvent(null, eventName = "quran_scr_detail_click")
                    quranFragment.startActivity(
                        Intent(quranFragment.context, QuranPak::class.java)
                            .putExtra("juzzObject", juzz)
                            .putExtra("from", "juzz")
                    )
                } else {
                    val surah = Chapter(
                        favourite.juzzChapterId,
                        favourite.arabicName,
                        favourite.englishName,
                        favourite.type,
                        favourite.totalVerses
                    )
                    AppComposeUtils.trackEvent(null, eventName = "quran_scr_detail_click")
                    quranFragment.startActivity(
                        Intent(quranFragment.context, QuranPak::class.java)
                            .putExtra("chapterObject", surah)
                            .putExtra("from", "chapter")
                    )
                }
            }

            9 -> {
                // Toggle a favourite and reload the favourites of the selected type
                val type = t as FavouriteEntity
                // The toggle happens first. The favourites type is then set from selectedIndex: 0
                // gives "chapter", and any other index gives "juzz".
                quranFragment.viewModel.toggleFavourite(type)
                quranFragment.viewModel.setFavouriteType(if (quranFragment.selectedIndex == 0) "chapter" else "juzz")
            }

            else -> {
                // Handle last read item click
                val lastRead = t as LastReadEntity
                // Reached for id 10 and for any id not matched above.
                AppComposeUtils.trackEvent(null, eventName = "quran_scr_click_last_read")
                // As with favourites, only the exact category "juzz" is treated as a juzz.
                val juzz = lastRead.category == "juzz"
                if (juzz) {
                    val lastReadJuzz = Juzz(
                        lastRead.juzzChapterId,
                        lastRead.arabicName,
                        lastRead.englishName,
                        lastRead.startChapter,
                        lastRead.startVerse,
                        lastRead.endChapter,
                        lastRead.endVerse
                    )
                    AppComposeUtils.trackEvent(null, eventName = "quran_scr_detail_click")
                    // itemIndex is readingIndex plus one, so a readingIndex of 0 is sent as 1.
                    quranFragment.startActivity(
                        Intent(quranFragment.context, QuranPak::class.java)
                            .putExtra("juzzObject", lastReadJuzz)
                            .putExtra("itemIndex", lastRead.readingIndex + 1)
                            .putExtra("from", "juzz")
                    )
                } else {
                    val chapter = Chapter(
                        lastRead.juzzChapterId,
                        lastRead.arabicName,
                        lastRead.englishName,
                        lastRead.type,
                        lastRead.totalVerses
                    )
                    AppComposeUtils.trackEvent(null, eventName = "quran_scr_detail_click")
                    // Same itemIndex offset as the juzz path, with a fixed "chapter" as the
                    // source.
                    quranFragment.startActivity(
                        Intent(quranFragment.context, QuranPak::class.java)
                            .putExtra("chapterObject", chapter)
                            .putExtra("itemIndex", lastRead.readingIndex + 1)
                            .putExtra("from", "chapter")
                    )
                }
            }
        }
        // Unit is returned on every path, as LiveData observers take it.
        return Unit
    }
}
