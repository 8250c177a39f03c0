/*
 * Runs the lansalor counter screen. onCreate inflates activity_read_lansalor and checks that every
 * expected view exists. It then packs the views into a DialogBinding, so later code uses the same
 * field names as the other reading screens. After that it starts the ad loader, restores the sound
 * setting, prepares a MediaPlayer for the bead sound and observes two LiveData streams from
 * ReadingViewModel. Taps, back presses and LiveData updates go to listener and callback objects
 * whose integer argument selects the action. The player is released in onDestroy.
 */
package com.example.compass.activities

import ads.AdManagerProvider
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.adapters.ContentAdapter
import app.ads.load.ActivityAdManager
import app.compass.analytics.AppComposeUtils
import app.home.callbacks.FunctionWrapper
import app.ui.binding.DialogBinding
import app.ui.listeners.LansalorCallback
import app.ui.listeners.LansalorClickListener
import app.ui.listeners.LansalorClickListener2
import app.ui.listeners.LansalorContent
import utils.AppUtils
import com.bumptech.glide.c_2
import com.example.compass.R
import com.example.compass.models.LansalorModel
import com.example.compass.utility.App_Utilities
import com.ironsource.mediationsdk.IronSource
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import content.ReadingViewModel
import prefs.AppPreferences
import androidx.viewbinding.ViewBindings

/**
 * Lansalor counter screen with an optional success sound. It builds its binding by hand instead of
 * calling DialogBinding.inflate.
 */
class ReadLansalor : BaseInterBackActivity() {
    lateinit var binding: DialogBinding
    var counter: ContentAdapter? = null
    var lansalor: LansalorModel? = null
    /**
     * Null until onCreate. It stays null if MediaPlayer.create fails, so every use must go through
     * a safe call.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Mirrors the "lansalor_sound" preference read in onCreate; true until that read happens.
     */
    var soundEnabled: Boolean = true

    /**
     * Created lazily by the viewModels delegate and kept across configuration changes, so its
     * LiveData outlives a rotation of this activity.
     */
    val lansalorViewModel: ReadingViewModel by viewModels()
    var screenName = ""

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)

    }

    /**
     * Here actionView is the image button that shows the sound state (dividerView is the page counter).
     */
    fun updateSoundIcon(enabled: Boolean) {
        // Requires binding to be built already. onCreate calls this only after the binding is
        // assigned.
        if (enabled) {
            (binding.actionView as AppCompatImageButton).setImageResource(R.drawable.speaker_on)
        } else {
            (binding.actionView as AppCompatImageButton).setImageResource(R.drawable.speaker_off)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppComposeUtils.trackEvent(null, "lansalor_scr")

        AppUtils.configureSystemBars(this)
        AppUtils.runSafelyOnActivity(this, false)

        // Inflated with no parent; the view is attached only later, by setContentView(root).
        val view = LayoutInflater.from(this).inflate(R.layout.activity_read_lansalor, null, false)

        // Every view of the lansalor layout must be present, as with a generated view binding
        fun findRequiredView(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Each lookup throws before anything is shown if the layout lacks that ID. The message
        // names the missing resource.
        val closeButton = findRequiredView(R.id.lansalorBackButton) as ImageButton
        val composeView = findRequiredView(R.id.bannerCompose) as ComposeView
        val progressBar = findRequiredView(R.id.lansalorProgress) as CircularProgressBar
        val firstText = findRequiredView(R.id.lansalorCountText) as TextView
        val secondText = findRequiredView(R.id.lansalorTotalText) as TextView
        val imageView = findRequiredView(R.id.lansalorTargetIcon) as ImageView
        val thirdText = findRequiredView(R.id.lansalorLoopText) as TextView
        val firstImageButton = findRequiredView(R.id.lansalorSoundButton) as AppCompatImageButton
        val fourthText = findRequiredView(R.id.lansalorHintText) as TextView
        val secondImageButton = findRequiredView(R.id.lansalorResetButton) as AppCompatImageButton
        val contentLayout = findRequiredView(R.id.lansalorTapArea) as ConstraintLayout
        // These five views are looked up only to enforce their presence; the results are not kept.
        findRequiredView(R.id.lansalorTargetLabel) as TextView
        findRequiredView(R.id.lansalorLoopLabel) as TextView
        findRequiredView(R.id.topBar) as RelativeLayout
        findRequiredView(R.id.lansalorCounterLayout) as ConstraintLayout
        findRequiredView(R.id.lansalorTitleText) as TextView
        val viewPager = findRequiredView(R.id.lansalorPager) as ViewPager2

        val root = view as ConstraintLayout
        // The arguments are positional, so their order decides which DialogBinding field each view
        // fills. The casts further down, such as actionView to AppCompatImageButton, depend on
        // this order.
        binding = DialogBinding(
            root, closeButton, composeView, progressBar, firstText, secondText, imageView,
            thirdText, firstImageButton, fourthText, secondImageButton, contentLayout, viewPager
        )

        // The root must be set as content before the listeners below can have any visible effect.
        setContentView(root)

        AdManagerProvider.adLoader().load(this, 30000L)

        App_Utilities.setContextAndActivity(this, this)
        // The default of true means sound is on until the user turns it off and the preference is
        // written.
        soundEnabled = AppPreferences.getInstance().getBoolean("lansalor_sound", true)
        updateSoundIcon(soundEnabled)

        // Created once per activity instance and paired with the release in onDestroy.
        mediaPlayer = MediaPlayer.create(this@ReadLansalor, R.raw.bead_sound_1)

        // Both observers are bound to this activity's lifecycle. They deliver only while it is at
        // least started and are removed on destroy. Callback index 0 handles chapters and 5
        // handles status.
        lansalorViewModel.chaptersLiveData.observe(this, FunctionWrapper(2, LansalorCallback(this, 0)))

        lansalorViewModel.statusLiveData.observe(this, FunctionWrapper(2, LansalorCallback(this, 5)))

        // LansalorClickListener indices: 0 for closeButton, 1 for footerDividerView, 2 for
        // actionView (sound), 3 for progressView and 4 for iconView.
        binding.closeButton.setOnClickListener(LansalorClickListener(this@ReadLansalor, 0))
        c_2.f(this.onBackPressedDispatcher, this, LansalorCallback(this, 6))
        (binding.footerDividerView as AppCompatImageButton).setOnClickListener(
            LansalorClickListener(
                this@ReadLansalor, 1
            )
        )
        (binding.actionView as AppCompatImageButton).setOnClickListener(
            LansalorClickListener(
                this@ReadLansalor, 2
            )
        )
        (binding.progressView as CircularProgressBar).setOnClickListener(
            LansalorClickListener(
                this@ReadLansalor, 3
            )
        )
        (binding.contentView as ConstraintLayout).setOnClickListener(LansalorClickListener2(0))
        // contentView's listener is built without a reference to this activity, unlike the others.
        binding.iconView.setOnClickListener(LansalorClickListener(this@ReadLansalor, 4))
        binding.composeView.setContent(LansalorContent.content)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Frees the player's native resources. The safe call covers a failed create.
        mediaPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()

        // The same ad-manager call, with the same arguments, as the other reading screens.
        ActivityAdManager.onActivityStarted(AdManagerProvider.adManager(), this@ReadLansalor, false, 6)
    }
}
