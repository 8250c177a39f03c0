/*
 * Shows a reader screen for one chapter or one juzz, with a recitation bar, a playback speed
 * picker, theme and font settings, tafseer on verse tap, and last-read saving. onCreate reads the
 * launch extras and connects the LiveData of the shared ReciterPlayer and the settings view model
 * to the views. It then calls loadVerses, which builds the verse and translation lists and a
 * matching URL playlist, so that playlist index N and adapter position N point to the same verse.
 * The activity passes itself as the verse-tap callback, so taps reach invoke. Playback speed lives
 * in the companion and carries over to later instances until back is pressed from the reader,
 * which also saves the first visible position and shuts the player down.
 */
package com.example.compass.activities

import app.adapters.MultiTypeListAdapter
import app.adapters.VerseAdapter
import app.ads.load.ActivityAdManager
import ads.AdManagerProvider
import app.compass.analytics.AppComposeUtils
import app.quran.settings.TitleVerseBottomSheetFragment
import com.example.compass.R
import content.QuranSettingsViewModel
import content.QuranViewModel
import app.database.query.LastReadEntity
import app.ui.binding.QuranBinding
import app.ui.dialogs.ThemeDialogFragment
import app.core3.ReciterPlayer
import prefs.AppPreferences
import theme.ComposeReconciler
import com.example.compass.models.quran.Chapter
import com.example.compass.models.quran.ChapterObject
import com.example.compass.models.quran.ChapterTranslationObject
import com.example.compass.models.quran.Juzz
import com.example.compass.models.quran.Verse
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.QuranUtils
import com.example.compass.utility.RecitationHandler
import com.ironsource.mediationsdk.IronSource
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements (Verse) -> Unit so the instance itself can be handed to VerseAdapter as its verse
 * listener; taps arrive in invoke.
 */
class QuranPak : AppCompatActivity(), (Verse) -> Unit {

    /**
     * Inflated in onCreate before any listener or observer is registered, and every later method
     * assumes it is set.
     */
    lateinit var binding: QuranBinding
    /**
     * onCreate fills only one of these two, depending on source; the other stays null, and readers
     * fall back to defaults such as chapter id 1 or juzz id 0.
     */
    var currentJuzz: Juzz? = null
    var currentChapter: Chapter? = null
    var itemIndex = 0
    var selectedItemIndex = 0
    /**
     * Null until loadVerses builds it; in the juzz path that happens after an IO coroutine
     * finishes, so refreshVerses must allow for null.
     */
    var verseAdapter: VerseAdapter? = null
    /**
     * Typed QuranSettingsViewModel: it supplies the display-setting LiveData observed in onCreate
     * and loads tafseer in invoke.
     */
    val quranViewModel: QuranSettingsViewModel by viewModels()
    /**
     * Typed QuranViewModel and used only to save the LastReadEntity in onBackPressed.
     */
    val lastReadViewModel: QuranViewModel by viewModels()
    /**
     * Decides which of currentJuzz or currentChapter is read and which branch loadVerses takes.
     */
    var source = ""
    /**
     * The shared instance from ReciterPlayer.getInstance; onBackPressed releases its player and
     * clears ReciterPlayer.instance.
     */
    var recitationController: ReciterPlayer? = null
    /**
     * Adapter position of the verse last reported by playback or last tapped; a reload seeks
     * playback back to it.
     */
    var currentVerseIndex = 0

    companion object {
        /**
         * Held in the companion, so it outlives this activity; a new reader shows the last chosen
         * speed until back from the reader resets it to 1.0.
         */
        var playbackSpeed = 1.0f
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Runs after super so the base context is attached before App_Utilities.appLanguage
        // receives the activity.
        App_Utilities.appLanguage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppComposeUtils.trackEvent(null, "quran_read_scr")
        // Sets immersive-sticky mode with a hidden navigation bar; toggleActionBar later
        // overwrites these flags as a whole.
        window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )

        binding = QuranBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheme()

        // Fetched before the observers below so that all of them attach to the same player.
        recitationController = ReciterPlayer.getInstance(this)

        val intent = intent
        intent.getIntExtra("pageNo", 0)
        // getStringExtra gives null when the extra is missing, and toString then yields the string
        // "null", which equals neither "juzz" nor "chapter".
        source = intent.getStringExtra("from").toString()
        // Both indexes start from the same extra. The bookmark button moves selectedItemIndex, the
        // verse the bookmarks screen is given.
        itemIndex = intent.getIntExtra("itemIndex", 0)
        selectedItemIndex = intent.getIntExtra("itemIndex", 0)

        // Only the exact value "juzz" reads juzzObject; any other source value reads
        // chapterObject.
        if (source == "juzz") {
            currentJuzz = intent.getParcelableExtra("juzzObject")
        } else {
            currentChapter = intent.getParcelableExtra("chapterObject")
        }

        Log.d("dialogueCall", "onCreate: dialogue out ")
        // The theme dialog opens on every entry until the firstFlowComplete preference is true;
        // this screen only reads that flag.
        if (!AppPreferences.getInstance().getBoolean("firstFlowComplete", false)) {
            ThemeDialogFragment().show(supportFragmentManager, "QuranReadModeDialog")
            Log.d("dialogueCall", "onCreate: dialogue in ")
        }
         // A null value counts as not playing, so the play button is then shown unselected.
         recitationController?.isPlayingLiveData?.observe(this) { isPlaying ->
             binding.playButton.isSelected = isPlaying == true
         }

         binding.recitationTitle.setSelected(true)

         binding.recitationTitle.setEnabled(true)

         recitationController?.titleLiveData?.observe(this) { title ->
             binding.recitationTitle.text = title
             binding.recitationTitle.setSelected(true)
         }

         recitationController?.stateLiveData?.observe(this@QuranPak) { }

         // The index is a playlist position, and it equals the adapter position because loadVerses
         // appends URLs in the same order as the verses.
         recitationController?.indexLiveData?.observe(this@QuranPak) { index ->
             // Follow the verse that is currently playing
             val position = index ?: return@observe
             currentVerseIndex = position
             binding.versesRecycler.scrollToPosition(position)
         }

        // Each display setting only triggers a rebind of the existing rows; the emitted value is
        // not passed on from here.
        quranViewModel.selectedFontState.observe(this) { font ->
            refreshVerses()
        }

        quranViewModel.arabicFontSizeState.observe(this) { size ->
            refreshVerses()
        }

        quranViewModel.translationFontSizeState.observe(this) { size ->
            refreshVerses()
        }

        quranViewModel.readModeState.observe(this) { readMode ->
            refreshVerses()
        }

        // A theme change reapplies colors and backgrounds only; the verse rows are not rebound.
        quranViewModel.currentThemeState.observe(this) { theme ->
         applyTheme()
        }

        // false makes loadVerses build a new adapter instead of reseeking an existing one.
        loadVerses(false)

        // Recitation controls need a connection
        if (App_Utilities.isNetworkAvailable(this)) {
            // Checked once at creation, so later connectivity changes neither show nor hide the
            // bar.
            binding.recitationLayout.visibility = View.VISIBLE
        } else {
            binding.recitationLayout.visibility = View.GONE
        }

        // ACTION_UP ends every gesture, a drag-scroll included, so the bar also toggles after
        // scrolling. Returning false leaves the event unconsumed, so the RecyclerView still
        // scrolls and rows still get their taps.
        binding.versesRecycler.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick()
                toggleActionBar()
            }
            false
        }
        binding.nextButton.setOnClickListener {
            AppComposeUtils.trackEvent(null, "quran_scr_surah_next_click")
            // next and prev move through the playlist that loadVerses gave the player.
            recitationController?.next()
        }
        binding.playButton.setOnClickListener {
            AppComposeUtils.trackEvent(null, "quran_scr_play_click")
            // Decided from the current LiveData value; null counts as not playing, so the press
            // starts playback.
            if (recitationController?.isPlayingLiveData?.value == true) {
                recitationController?.pause()
            } else {
                recitationController?.play()
            }
        }

        binding.previousButton.setOnClickListener {
            AppComposeUtils.trackEvent(null, "quran_scr_surah_prev_click")
            recitationController?.prev()
        }
        binding.settingsButton.setOnClickListener {
            AppComposeUtils.trackEvent(null, "quran_scr_setting_click")
            // Flips the bar before the dialog opens, so a visible bar is hidden behind it.
            toggleActionBar()
            ThemeDialogFragment().show(supportFragmentManager, "QuranReadModeDialog")
        }
        // The Float is printed as it is, so 1.5f shows "1.5x" and 1.0f shows "1.0x".
        binding.speedText.setText(playbackSpeed.toString() + "x")
        val speedList = listOf(0.5f, 0.75f, 1.0f, 1.5f, 2.0f) // Speed values

        binding.speedRecycler.apply {
            layoutManager = LinearLayoutManager(this@QuranPak, LinearLayoutManager.HORIZONTAL, false)
            // Choosing a speed stores it in the companion, updates the label, passes it to the
            // player and closes the panel.
            adapter = MultiTypeListAdapter(speedList) { speed ->
                playbackSpeed = speed
                binding.speedText.setText(playbackSpeed.toString() + "x")
                recitationController?.setPlaybackSpeed(playbackSpeed)
                binding.speedLayout.visibility = View.GONE
            }
        }

        // The label both opens and closes the panel; dispatchTouchEvent ignores touches on it so
        // that this toggle still works.
        binding.speedText.setOnClickListener {
            if (binding.speedLayout.visibility ==  View.VISIBLE){
                binding.speedLayout.visibility =  View.GONE
            } else {
                binding.speedLayout.visibility =  View.VISIBLE
            }
        }
        binding.closeSpeedButton.setOnClickListener {
            binding.speedLayout.visibility =  View.GONE
        }
        binding.shareButton.setOnClickListener {
            AppComposeUtils.trackEvent(null, "quran_scr_share_click")
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // Only the screen title text is shared, not any verse.
            shareIntent.putExtra(Intent.EXTRA_TEXT, binding.titleText.text.toString())
            startActivity(Intent.createChooser(shareIntent, null))
        }
        binding.bookmarkButton.setOnClickListener {
            AppComposeUtils.trackEvent(null, "quran_scr_bookmark")
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1, when no
            // row is laid out; in juzz mode the value is a position in the flattened juzz list.
            selectedItemIndex = (binding.versesRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Playback also jumps to the verse at that position.
            recitationController?.seekTo(selectedItemIndex)
        }
        binding.bookmarksButton.setOnClickListener {
            // pageNo falls back to 1 and title is null when reading a juzz, since currentChapter
            // is then null. finish() closes the reader without the last-read save that
            // onBackPressed performs.
            val intents = Intent(this, BookmarksCompass::class.java)
            intents.putExtra("itemIndex", selectedItemIndex)
            intents.putExtra("pageNo", currentChapter?.chapter_id ?: 1)
            intents.putExtra("title", currentChapter?.english_name)
            val jumpIntent = Intent(intents)
            startActivity(jumpIntent)
            finish()
        }
        binding.bannerView.setContent {
            BannerBox()
        }
    }

    /**
     * Runs before any child view sees the touch, so the panel closes even when a row or button
     * consumes the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val touchedRect = Rect() // Bounds of the speed panel
            val touchedRectSettings = Rect() // Bounds of the speed label
            // Global visible rects are in screen coordinates, matching rawX and rawY. For a GONE
            // view the rect stays empty, contains fails, and setting GONE again changes nothing.
            binding.speedLayout.getGlobalVisibleRect(touchedRect)
            binding.speedText.getGlobalVisibleRect(touchedRectSettings)
            // Hide the speed panel when touching outside of it
            if (!touchedRect.contains(
                    ev.rawX.toInt(),
                    ev.rawY.toInt()
                ) && !touchedRectSettings.contains(
                    ev.rawX.toInt(),
                    ev.rawY.toInt()
                )
            ) {
                // Without the label exclusion, a touch down on the label would hide the panel and
                // its click would then reopen it.
                binding.speedLayout.visibility = View.GONE
            }
        }
        return super.dispatchTouchEvent(ev) // Continue with default event handling
    }

    /**
     * Starts the tafseer load for the tapped verse in the settings view model, then opens the
     * bottom sheet; for chapter 2 verse 7 the sheet label is "Chapter:2 Verse:7", with the screen
     * title above it.
     */
    override fun invoke(verse: Verse) {
        AppComposeUtils.trackEvent(null, "quran_scr_tafseer_read")
        val quranPak = this
        quranPak.quranViewModel.loadTafseer(
            QuranUtils.getTafseerMap(),
            verse.chapter,
            verse.verse
        )

        val bottomSheetFragment = TitleVerseBottomSheetFragment(
            quranPak.binding.titleText.text.toString(),
            "Chapter:" + verse.chapter + " Verse:" + verse.verse
        )
        bottomSheetFragment.show(quranPak.supportFragmentManager, "TafseerBottomSheet")
    }

    /**
     * Uses the action bar's visibility as the only state: a visible bar is hidden with full-screen
     * flags, and a hidden bar is shown with all system UI restored.
     */
    fun toggleActionBar() {
        if (binding.actionBar.visibility == View.VISIBLE) {
            // Hide the custom action bar
            binding.actionBar.visibility = View.GONE

            // Assigning systemUiVisibility drops the IMMERSIVE_STICKY flag set in onCreate, so
            // under Android's rules the hidden navigation bar comes back on the next touch.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION                               // Hide the navigation bar
                    )
        } else {
            // Show the custom action bar
            binding.actionBar.visibility = View.VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag, including the
            // hidden navigation.
            window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_VISIBLE   // Show status bar
                    )

            // Restore the status bar color
            window.statusBarColor = getColor(2131100608)
        }
    }

    /**
     * Rebinds every row so the adapter can redraw with the new settings; before the adapter exists
     * it does nothing.
     */
    fun refreshVerses() {
        verseAdapter?.let { adapter ->
            adapter.notifyItemRangeChanged(0, adapter.items.size)
        }
    }

    /**
     * The preference stores a drawable resource id, with theme 1 as the default. The four branches
     * style the same views: bar and status bar color, two backgrounds, and the text colors and
     * tints of the controls. An id matching no branch leaves the current styling as it is.
     */
    fun applyTheme() {
        val selectedTheme =
            AppPreferences.getInstance().getInt("currentTheme", R.drawable.quran_theme1)

        if (selectedTheme == R.drawable.quran_theme1) {

            binding.actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.quran_theme1_bar))
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.quran_theme1_bar))
            // All four themes ask for dark status bar icons on a light status bar.
            WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
            binding.mainLayout.setBackgroundResource(R.drawable.quran_theme1_background)
            binding.recitationLayout.setBackgroundResource(R.drawable.quran_theme1_recitation_background)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_1, binding.closeSpeedButton)
            binding.speedText.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_13))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_13, binding.bookmarksButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_2, binding.shareButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_2, binding.bookmarkButton)
            binding.recitationTitle.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_3))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_3, binding.nextButton)
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_3))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_3, binding.previousButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_3, binding.settingsButton)

        } else if (selectedTheme == R.drawable.quran_theme2) {

            binding.actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.quran_theme2_bar))
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.quran_theme2_bar))
            WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
            binding.mainLayout.setBackgroundResource(R.drawable.quran_theme2_background)
            binding.recitationLayout.setBackgroundResource(R.drawable.quran_theme2_recitation_background)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_4, binding.closeSpeedButton)
            binding.speedText.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_13))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_13, binding.bookmarksButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_5, binding.shareButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_5, binding.bookmarkButton)
            binding.recitationTitle.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_6))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_6, binding.nextButton)
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_6))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_6, binding.previousButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_6, binding.settingsButton)


        } else if (selectedTheme == R.drawable.quran_theme3) {

            binding.actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.quran_theme3_bar))
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.quran_theme3_bar))
            WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
            binding.mainLayout.setBackgroundResource(R.drawable.quran_theme3_background)
            binding.recitationLayout.setBackgroundResource(R.drawable.quran_theme3_recitation_background)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_7, binding.closeSpeedButton)
            binding.speedText.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_14))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_14, binding.bookmarksButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_8, binding.shareButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_8, binding.bookmarkButton)
            binding.recitationTitle.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_9))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_9, binding.nextButton)
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_9))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_9, binding.previousButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_9, binding.settingsButton)


        } else if (selectedTheme == R.drawable.quran_theme4) {

            binding.actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.quran_theme4_bar))
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.quran_theme4_bar))
            WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
            binding.mainLayout.setBackgroundResource(R.drawable.quran_theme4_background)
            binding.recitationLayout.setBackgroundResource(R.drawable.quran_theme4_recitation_background)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_10, binding.closeSpeedButton)
            binding.speedText.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_13))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_13, binding.bookmarksButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_11, binding.shareButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_11, binding.bookmarkButton)
            binding.recitationTitle.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_12))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_12, binding.nextButton)
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.quran_reader_tint_12))
            ComposeReconciler.tint(this, R.color.quran_reader_tint_12, binding.previousButton)
            ComposeReconciler.tint(this, R.color.quran_reader_tint_12, binding.settingsButton)
        }
    }

    /**
     * Sets a fresh layout manager, takes the translation data and the reciter name, then fills the
     * list for a chapter directly or for a juzz in a background coroutine. With isReload true the
     * adapter is kept and only the playlist is rebuilt and seeked to currentVerseIndex.
     */
    fun loadVerses(isReload: Boolean) {
        // A new layout manager starts at the top, so any scroll position is lost on each call.
        binding.versesRecycler.layoutManager = LinearLayoutManager(this)
        // The !! throws if translation data is null, while null Quran data makes the let below
        // skip all loading without an error.
        val quranTranslationData = QuranUtils.getQuranTranslationData()!!
        val reciterName = RecitationHandler.getReciterName()

        QuranUtils.getQuranData()?.let { chapterObjectList ->
            when {
                // Only the exact string "chapter" takes this branch; every other source value goes
                // to the juzz branch.
                this.source == "chapter" -> {
                    // Covers verse 1 through total_verses; a null chapter gives chapter 1 with
                    // verses 1 to 1.
                    val urls = RecitationHandler.createUrlsForSurah(
                        currentChapter?.chapter_id ?: 1,
                        1,
                        currentChapter?.total_verses ?: 1
                    )
                    // The playlist is replaced on reloads too, before any seek.
                    recitationController?.setReciterPlaylist(
                        reciterName,
                        urls
                    )

                    binding.titleText.text = currentChapter?.english_name


                    if (!isReload) {
                        // chapter_id is 1-based while both lists are 0-based, so chapter 1 reads
                        // index 0; using one index for both keeps each verse next to its
                        // translation.
                        val chapterNumber = currentChapter?.chapter_id ?: 1

                        // Passes this activity as the verse listener, the source as the mode and
                        // an empty index list; the last lambda makes a row tap seek playback to
                        // that row.
                        verseAdapter = VerseAdapter(
                            chapterObjectList[chapterNumber - 1].verseList,
                            quranTranslationData[chapterNumber - 1].verseTranslationList,
                            this,
                            this.source ,
                            arrayListOf(),
                            { position ->
                                currentVerseIndex = position
                                recitationController?.seekTo(position)
                            }
                        )
                        binding.versesRecycler.adapter = verseAdapter
                    }
                    else{
                        // Keeps the existing adapter and only returns playback to the remembered
                        // verse.
                        recitationController?.seekTo(currentVerseIndex)
                    }
                }

                else -> {

                    binding.titleText.text = currentJuzz?.juzz_name
                    val listChapterObjects = ArrayList<ChapterObject>()
                    val listChapterTranslationObjects = ArrayList<ChapterTranslationObject>()
                    // A null juzz gives 0 for all four bounds.
                    val startChapter = currentJuzz?.start_chapter ?: 0
                    val startVerse = currentJuzz?.start_verse ?: 0
                    val endChapter = currentJuzz?.end_chapter ?: 0
                    val endVerse = currentJuzz?.end_verse ?: 0

                    var chapterIndex = -1
                    val listIndexNo = ArrayList<Int>()

                    // Coroutine to collect chapter ranges
                    lifecycleScope.launch(Dispatchers.IO) {
                        val urls = ArrayList<String>()

                        // x is the 0-based chapter index. For a juzz from chapter 3 verse 5 to
                        // chapter 4 verse 10, x runs over 2 and 3.
                        for (x in startChapter - 1..endChapter - 1) {
                            // Trim the first and last chapter to the juzz's verse range
                            if (x == endChapter - 1 && x != startChapter - 1 && endVerse == chapterObjectList[x].total_verses) {

                                // A last chapter that ends on its final verse, and is not also the
                                // first chapter, is taken whole.
                                listChapterObjects.add(chapterObjectList[x])
                                listChapterTranslationObjects.add(quranTranslationData[x])
                                urls.addAll(RecitationHandler.createUrlsForSurah(x + 1, 1, chapterObjectList[x].total_verses))
                            } else {

                                // A last chapter that ends early keeps verses 1..endVerse, or
                                // startVerse..endVerse when it is also the first chapter.
                                // subList's end is exclusive, so endVerse 10 keeps indices 0..9,
                                // which is ten verses. The URLs cover the same ten verses.
                                if (x == endChapter - 1) {
                                    // Juzz range chapter 4 verse 3 to chapter 4 verse 9 gives
                                    // firstVerse 3 and subList(2, 9), which is verses 3 to 9,
                                    // seven rows and seven URLs.
                                    val firstVerse = if (x == startChapter - 1) startVerse else 1

                                    listChapterObjects.add(
                                        ChapterObject(
                                            chapterObjectList[x].chapterId,
                                            chapterObjectList[x].verseList.subList(firstVerse - 1, endVerse)
                                        )
                                    )
                                    listChapterTranslationObjects.add(
                                        ChapterTranslationObject(quranTranslationData[x].chapterId,
                                            quranTranslationData[x].verseTranslationList.subList(
                                                firstVerse - 1,
                                                endVerse
                                            )
                                        )
                                    )
                                    urls.addAll(RecitationHandler.createUrlsForSurah(x + 1, firstVerse, endVerse))
                                } else {

                                    // A first chapter that is not also the last runs from
                                    // startVerse to its end; startVerse 5 gives subList(4,
                                    // total_verses).
                                    if (x == startChapter - 1) {

                                        listChapterObjects.add(
                                            ChapterObject(
                                                chapterObjectList[x].chapterId,
                                                chapterObjectList[x].verseList.subList(
                                                    startVerse - 1,
                                                    chapterObjectList[x].total_verses
                                                )
                                            )
                                        )
                                        listChapterTranslationObjects.add(
                                            ChapterTranslationObject(quranTranslationData[x].chapterId,
                                                quranTranslationData[x].verseTranslationList.subList(
                                                    startVerse - 1,
                                                    quranTranslationData[x].verseTranslationList.size
                                                )
                                            )
                                        )
                                        // The URL range starts at the same startVerse, so audio
                                        // and rows stay aligned.
                                        urls.addAll(RecitationHandler.createUrlsForSurah(x + 1, startVerse, chapterObjectList[x].total_verses))
                                    } else {

                                        // Chapters strictly between the first and last are taken
                                        // whole.
                                        listChapterObjects.add(chapterObjectList[x])
                                        listChapterTranslationObjects.add(quranTranslationData[x])
                                        urls.addAll(RecitationHandler.createUrlsForSurah(x + 1, 1, chapterObjectList[x].total_verses))
                                    }
                                }
                            }
                        }

                        // Verse numbers restart at every chapter
                        while (chapterIndex + 1 < listChapterObjects.size) {
                            // Chapter lists of sizes 3 and 2 give listIndexNo [0, 1, 2, 0, 1], one
                            // entry per flattened row.
                            chapterIndex++
                            val number = listChapterObjects[chapterIndex].verseList.size

                            for (index in 0 until number) {
                                listIndexNo.add(index)
                            }
                        }

                        // Adapter and player are touched only on the main thread.
                        withContext(Dispatchers.Main) {
                            // URLs were appended in the same chapter and verse order as
                            // listChapterObjects, so playlist index N is flattened row N.
                            recitationController?.setReciterPlaylist(reciterName, urls)
                            if (!isReload) {
                                // flatMap joins the chapter lists in order, so verses,
                                // translations and listIndexNo have the same length and positions.
                                verseAdapter = VerseAdapter(
                                    listChapterObjects.flatMap { it.verseList },
                                    listChapterTranslationObjects.flatMap { it.verseTranslationList },
                                    this@QuranPak,
                                    "juzz",
                                    listIndexNo,
                                    { position ->
                                        currentVerseIndex = position
                                        recitationController?.seekTo(position)
                                    }
                                )
                                binding.versesRecycler.adapter = verseAdapter
                            } else {
                                recitationController?.seekTo(currentVerseIndex)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the reading position and shuts down playback only when the bar is visible; otherwise
     * back just shows the bar.
     */
    override fun onBackPressed() {
        // A back pressed again while the reader is already closing would save its position once more.
        if (isFinishing) return
        if (binding.actionBar.visibility == View.VISIBLE) {
            val layoutManager = binding.versesRecycler.getLayoutManager()
            // This is the first visible adapter position, not a chapter number; in juzz mode it
            // counts across the flattened juzz list.
            val chapterNo =
                (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            val lastReadEntity: LastReadEntity
            if (source == "juzz") {
                // Fields that do not apply to the source are filled with 0 or an empty string, and
                // the last argument records the source.
                lastReadEntity =
                    LastReadEntity(chapterNo, currentJuzz?.juzz_id ?: 0, currentJuzz?.arabic_name ?: "",  currentJuzz?.juzz_name ?: "", "", currentJuzz?.start_chapter ?: 0, currentJuzz?.start_verse ?: 0, currentJuzz?.end_chapter ?: 0, currentJuzz?.end_verse ?: 0, 0, "juzz")
            } else {
                lastReadEntity =
                    LastReadEntity(chapterNo, currentChapter?.chapter_id ?: 0, currentChapter?.arabic_name ?: "", currentChapter?.english_name ?: "", currentChapter?.type ?: "", 0, 0, 0, 0, currentChapter?.total_verses ?: 0, "chapter")
            }

            val viewModel = lastReadViewModel
            // The save is started before the player is torn down and the screen closes.
            viewModel.executeLastReadSaving(lastReadEntity)

            // Resets the shared speed so the next reader starts at normal speed.
            playbackSpeed = 1.0f
            val controller = recitationController
            if (controller != null) {
                // Shut down playback and clear the singleton instance
                controller.player.stop()
                // After release the same player object is not reused here; clearing the static
                // field means it can no longer be reached through ReciterPlayer.instance.
                controller.player.release()
                controller.currentTitle = ""
                ReciterPlayer.instance = null
            }

            AppComposeUtils.trackEvent(null, "quran_read_scr_back_click")
            super.onBackPressed()
        } else {
            toggleActionBar()
        }
    }

    override fun onPause() {
        // The ad SDK is told about the pause before super.onPause, and about the resume after
        // super.onResume in the mirror order.
        IronSource.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen, not only on first creation.
        ActivityAdManager.loadAds(AdManagerProvider.getInstance(), this, false, 6)
    }
}
