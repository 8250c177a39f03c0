/*
 * Holds the Quran screen: two in-memory lists of QuranItem entries, six surah selections and
 * thirty parahs, shown in a RecyclerView with search, favourites and a resume button. onCreate
 * fills both lists and sets the layout manager first. It then sends each view's clicks to a
 * ButtonClickListener that is told apart only by an integer code, and finally taps the parah
 * button in code so the first selection runs through the same handler as a user's tap. Pressing
 * back closes an open search bar before it leaves the screen. The lifecycle methods refresh the
 * resume button and pass events to IronSource and AppServices.
 */
package com.example.compass.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import ui.ButtonClickListener
import ui.ComposeBannerContent
import ui.QuranCallback
import ui.SearchTextWatcher
import com.example.compass.database.MainDatabase
import com.ironsource.mediationsdk.IronSource
import adapters.ParahAdapter
import adapters.ParahFilter
import adapters.ThemedScreen
import analytics.AnalyticsLogger
import events.AppServices
import prefs.PrefsManager
import config.RemoteConfig
import models.QuranItem
import databinding.ActivityQuranBinding
import prayertime.compassdirection.qiblafinder.hijricalender.R
import startup.AppInitializer

class NewQuran : AppCompatActivity(),
    ThemedScreen {

    /**
     * Assigned in onCreate before any view is used, so any method that touches the views must not
     * run before onCreate.
     */
    lateinit var binding: ActivityQuranBinding

    /**
     * Not assigned in this class, but onBackPressed reads it, so it must be set before back is
     * pressed while the search bar is open, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var parahAdapter: ParahAdapter

    /**
     * Both lists are filled once in onCreate and never cleared here, so a second onCreate on the
     * same instance would add every entry again.
     */
    val parahs = ArrayList<QuranItem>()
    val surahs = ArrayList<QuranItem>()

    /**
     * AppInitializer runs only after super.attachBaseContext, so the base context is already
     * attached when it is handed this activity.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        AppInitializer.initialize(this)
    }

    /**
     * While the search bar is open, back only leaves search mode. It shows the action bar again,
     * hides the bar and filters with an empty query; on a second press the activity closes as
     * usual.
     */
    override fun onBackPressed() {
        if (binding.searchBar.visibility == View.VISIBLE) {
            binding.actionBar.visibility = View.VISIBLE
            binding.searchBar.visibility = View.GONE
            // A new ParahFilter is built on each back press with code 1 and the shared adapter, so
            // it keeps no state between presses.
            ParahFilter(1, parahAdapter).filter("")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Set in onCreate from the MainDatabase singleton; nothing else in this class reads it.
     */
    lateinit var database: MainDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsLogger.logScreen(null, "quran_scr")
        // Hides the navigation bar in sticky immersive mode, so a swipe shows it only for a moment
        // before it hides again.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        binding = ActivityQuranBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Taken before the lists and listeners are set up, so it is ready when they first run.
        database = MainDatabase.getInstance(this)

        AnalyticsLogger.logEvent("quran_bottom_banner")

        //region surahs

        surahs.add(QuranItem(1, "\u0633\u0648\u0631\u0629 \u0627\u0644\u0641\u0627\u062a\u062d\u0629", "Al Fatiha", "Surah 1", false, 1))

        // The second surah entry is Ayatul Kursi, so its fourth field is its own label rather than
        // a "Surah N" number like the others.
        surahs.add(
            QuranItem(
                2,
                "\u0622\u064a\u064e\u0629 \u0627\u0644\u0652\u0643\u064f\u0631\u0652\u0633\u0650\u064a",
                "Ayatul Kursi",
                "Ayatul Kursi",
                false,
                1
            )
        )

        surahs.add(QuranItem(3, "\u0633\u0648\u0631\u0629 \u0627\u0644\u0643\u0647\u0641", "Al Kahf", "Surah 18", false, 110))

        surahs.add(QuranItem(4, "\u0633\u0648\u0631\u0629 \u064a\u0633\u064f", "Ya Seen", "Surah 36", false, 83))

        surahs.add(
            QuranItem(
                5, "\u0633\u0648\u0631\u0629 \u0627\u0644\u0631\u062d\u0645\u0646\u064f\u064f", "Ar Rahman", "Surah 55", false, 78
            )
        )

        surahs.add(QuranItem(6, "\u0633\u0648\u0631\u0629 \u0627\u0644\u0645\u0644\u0643", "Al Mulk", "Surah 67", false, 30))

        //endregion

        // region parah

        parahs.add(
            QuranItem(
                1, "\u0627\u0644\u0653\u0645\u0651\u0653\u06da", "Alif Lam Meem", "", false, 148
            )
        )

        // Parah ids run from 1 to 30 in list order, and every parah has an empty fourth field
        // where surahs carry a "Surah N" label.
        parahs.add(
            QuranItem(
                2, "\u0633\u064e\u064a\u064e\u0642\u064f\u0648\u06e1\u0644\u064f", "Sayaqool", "", false, 111
            )
        )

        parahs.add(
            QuranItem(
                3, "\u062a\u0650\u0644\u06e1\u0643\u064e \u0627\u0644\u0631\u0651\u064f\u0633\u064f\u0644\u064f", "Tilkal Rusull", "", false, 126
            )
        )

        parahs.add(
            QuranItem(
                4, "\u0644\u064e\u0646\u0652 \u062a\u064e\u0646\u064e\u0627\u0644\u064f\u0648\u0627 \u0627\u0644\u0652\u0628\u0650\u0631\u064f", "Lan Tana Loo", "", false, 131
            )
        )

        parahs.add(
            QuranItem(
                5, "\u0648\u064e\u0627\u0644\u0652\u0645\u064f\u062d\u0652\u0635\u064e\u0646\u064e\u0627\u062a\u064f\u064f", "Wal Mohsanat", "", false, 124
            )
        )

        parahs.add(
            QuranItem(
                6, "\u0644\u064e\u0627 \u064a\u064f\u062d\u0650\u0628\u0651\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u064f\u064f", "La Yuhibbullah", "", false, 110
            )
        )

        parahs.add(
            QuranItem(
                7, "\u0648\u064e\u0627\u0650\u0630\u064e\u0627 \u0633\u064e\u0645\u0650\u0639\u064f\u0648\u06e1\u0627", "Wa Iza Samiu", "", false, 149
            )
        )

        parahs.add(
            QuranItem(
                8, "\u0648\u064e\u0644\u064e\u0648\u06e1 \u0627\u064e\u0646\u0651\u064e\u0640\u0646\u064e\u0627\u064f\u064f", "Wa Lau Annana", "", false, 142
            )
        )

        parahs.add(
            QuranItem(
                9, "\u0642\u064e\u0627\u0644\u064e \u0627\u0644\u06e1\u0645\u064e\u0644\u064e\u0627\u064f\u064f", "Qalal Malao", "", false, 159
            )
        )

        parahs.add(
            QuranItem(
                10, "\u0648\u064e\u0627\u0639\u0652\u0644\u064e\u0645\u064f\u0648\u0627\u064f", "Wa A'lamu", "", false, 127
            )
        )

        parahs.add(
            QuranItem(
                11, "\u064a\u064e\u0639\u06e1\u062a\u064e\u0630\u0650\u0631\u064f\u0648\u06e1\u0646\u064e", "Yatazeroon", "", false, 151
            )
        )

        parahs.add(
            QuranItem(
                12, "\u0648\u064e\u0645\u064e\u0627 \u0645\u0650\u0646\u06e1 \u062f\u064e\u0627\u0653 \u0628\u0651\u064e\u0629\u064d", "Wa Mamin Da\u2019abat", "", false, 170
            )
        )

        parahs.add(
            QuranItem(
                13, "\u0648\u064e\u0645\u064e\u0627\u06e4 \u0627\u064f\u0628\u064e\u0631\u0651\u0650\u0626", "Wa Ma Ubiroo", "", false, 154
            )
        )

        parahs.add(
            QuranItem(
                14, "\u0631\u064f\u0628\u064e\u0645\u064e\u0627", "Rubama", "", false, 227
            )
        )

        parahs.add(
            QuranItem(
                15, "\u0633\u064f\u0628\u06e1\u062d\u0670\u0646\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u0649\u06e1\u06e4", "Subhanallahzi", "", false, 185
            )
        )

        parahs.add(
            QuranItem(
                16, "\u0642\u064e\u0627\u0644\u064e \u0627\u064e \u0644\u064e\u0645", "Qal Alam", "", false, 269
            )
        )

        parahs.add(QuranItem(17, "\u0627\u0650\u0642\u06e1\u062a\u064e\u0631\u064e\u0628\u064e", "Aqtarabo", "", false, 190))

        parahs.add(
            QuranItem(
                18, "\u0642\u064e\u062f\u06e1 \u0627\u064e\u0641\u06e1\u0644\u064e\u062d", "Qadd Aflaha", "", false, 202
            )
        )

        parahs.add(
            QuranItem(
                19, "\u0648\u064e\u0642\u064e\u0627\u0644\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u064a\u0646\u064e", "Wa Qalallazina", "", false, 339
            )
        )

        parahs.add(
            QuranItem(
                20, "\u0627\u064e\u0645\u0651\u064e\u0646\u06e1 \u062e\u064e\u0644\u064e\u0642", "A\u2019man Khalaq", "", false, 171
            )
        )

        parahs.add(
            QuranItem(
                21, "\u0627\u064f\u062a\u06e1\u0644\u064f \u0645\u064e\u0627\u06e4 \u0627\u064f\u0648\u06e1\u062d\u0650\u0649", "Utlu Ma Oohi", "", false, 178
            )
        )

        parahs.add(
            QuranItem(
                22, "\u0648\u064e\u0645\u064e\u0646\u06e1 \u064a\u0651\u064e\u0642\u06e1\u0646\u064f\u062a\u06e1", "Wa Manyaqnut", "", false, 169
            )
        )

        parahs.add(QuranItem(23, "\u0648\u064e\u0645\u064e\u0627 \u0644\u0650\u0649\u064e", "Wa Mali", "", false, 357))
        parahs.add(
            QuranItem(
                24, "\u0641\u064e\u0645\u064e\u0646\u06e1 \u0627\u064e\u0638\u06e1\u0644\u064e\u0645", "Faman Azlam", "", false, 175
            )
        )

        parahs.add(
            QuranItem(
                25, "\u0627\u0650\u0644\u064e\u064a\u06e1\u0647\u0650 \u064a\u064f\u0631\u064e\u062f", "Elahe Yuruddo", "", false, 246
            )
        )

        parahs.add(QuranItem(26, "\u062d\u0670\u0645", "Ha\u2019a Meem", "", false, 195))

        parahs.add(
            QuranItem(
                27, "\u0642\u064e\u0627\u0644\u064e \u0641\u064e\u0645\u064e\u0627 \u062e\u064e\u0637\u06e1\u0628\u064f\u0643\u064f\u0645\u06e1", "Qala Fama Khatbukum", "", false, 339
            )
        )

        parahs.add(
            QuranItem(
                28, "\u0642\u064e\u062f\u06e1 \u0633\u064e\u0645\u0650\u0639\u064e \u0627\u0644\u0644\u0651\u0670\u0647", "Qadd Sami Allah", "", false, 137
            )
        )

        parahs.add(
            QuranItem(
                29, "\u062a\u064e\u0628\u0670\u0631\u064e\u0643\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u0649", "Tabarakallazi", "", false, 431
            )
        )

        parahs.add(
            QuranItem(
                30, "\u0639\u064e\u0645\u0651\u064e \u064a\u064e\u062a\u064e\u0633\u064e\u0627\u0653\u0621\u064e\u0644\u064f\u0648\u06e1\u0646\u064e", "Amma Yatasa\u2019aloon", "", false, 564
            )
        )

        // endregion

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The flag and callback are set before any click or search listener is attached, so
        // QuranCallback with code 6 is already in place when the parah tap below fires.
        RemoteConfig.instance().isEnabled = true
        RemoteConfig.instance().callback = QuranCallback(this, 6)

        // Each button gets its own ButtonClickListener told apart only by the integer code (0 to 6
        // here), so one class handles every button on this screen.
        binding.resumePage.setOnClickListener(ButtonClickListener(this, 0))

        binding.back.setOnClickListener(ButtonClickListener(this, 4))

        binding.searchIcon.setOnClickListener(ButtonClickListener(this, 5))

        binding.favourite.setOnClickListener(ButtonClickListener(this, 3))

        binding.parah.setOnClickListener(ButtonClickListener(this, 2))

        binding.surah.setOnClickListener(ButtonClickListener(this, 1))

        binding.cross.setOnClickListener(ButtonClickListener(this, 6))

        // Search text changes go to a SearchTextWatcher with code 1, the same number the
        // back-press filter uses.
        binding.search.addTextChangedListener(SearchTextWatcher(this, 1))

        // callOnClick runs the parah button's listener at once on this thread, so the layout
        // manager and both lists must already be set up.
        binding.parah.callOnClick()

        // The banner is placed last, after the list and listeners are ready.
        binding.bannerCompose.setContent(ComposeBannerContent.bannerContent)
    }

    override fun onResume() {
        // The button shows only when a non-empty "resume_page" string is saved. A missing key
        // falls back to "", which hides it. This runs on each resume, so a page saved on another
        // screen shows up on return.
        val resumePage = PrefsManager.instance().getString("resume_page", "")
        if (resumePage.isEmpty()) {
            binding.resumePage.visibility = View.GONE
        } else {
            binding.resumePage.visibility = View.VISIBLE
        }
        // IronSource.onResume comes before super.onResume, while onPause calls super first, so the
        // SDK is told of the resume before the activity finishes resuming.
        IronSource.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    /**
     * This activity registers with AppServices on each start; no matching call appears in onStop
     * or onDestroy in this class.
     */
    override fun onStart() {
        super.onStart()

        AppServices.instance().register(this)
    }
}
