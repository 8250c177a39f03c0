/*
 * Shows a screen where the user picks one of two juristic options, hanfi or shafi, above a list
 * driven by MethodsAdapter. The choice is stored as the integer preference "juristic", with 1 for
 * hanfi and 0 for shafi. onCreate inflates the layout by hand and stops on the first required
 * child view that is absent. It then wraps the views in PrayerMethodsBinding, sets the content
 * view and attaches the adapter. The two dot images start out mirroring the stored value, and four
 * click listeners swap them together while writing the preference at once. Start, pause and resume
 * are forwarded to AppServices and IronSource.
 */
package com.example.compass.activities

import adapters.MethodsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.AppInitializer
import com.ironsource.mediationsdk.IronSource
import config.RemoteConfig
import databinding.PrayerMethodsBinding
import com.example.compass.R
import prefs.PrefsManager
import services.AppServices
import ui.BannerComposables
import ui.QuranCallback
import ui.StatusBarUtils

class PrayerMethods : AppCompatActivity() {
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MethodsAdapter
    lateinit var binding: PrayerMethodsBinding

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Called after super, so the base context is already attached when this activity is handed
        // to AppInitializer.onAttach.
        AppInitializer.onAttach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.applyStyle(this)
        StatusBarUtils.setFullScreen(this, false)
        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_prayer_methods, null, false)

        // Fails on the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val backBtn = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.back_btn)
            ?: missingView(R.id.back_btn)
        val bannerCompose = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.bannerCompose)
            ?: missingView(R.id.bannerCompose)
        val hanfi = ViewBindings.findChildViewById<TextView>(rootView, R.id.hanfi)
            ?: missingView(R.id.hanfi)
        val hanfiDot = ViewBindings.findChildViewById<ImageView>(rootView, R.id.hanfi_dot)
            ?: missingView(R.id.hanfi_dot)
        // The result is discarded because PrayerMethodsBinding has no slot for this view. The
        // lookup only makes onCreate fail early if the layout lacks it, and the same holds for
        // methods, titleTv and topBar.
        ViewBindings.findChildViewById<TextView>(rootView, R.id.juristic_text)
            ?: missingView(R.id.juristic_text)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.methods)
            ?: missingView(R.id.methods)
        val methodsRv = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.methods_rv)
            ?: missingView(R.id.methods_rv)
        val shafi = ViewBindings.findChildViewById<TextView>(rootView, R.id.shafi)
            ?: missingView(R.id.shafi)
        val shafiDot = ViewBindings.findChildViewById<ImageView>(rootView, R.id.shafi_dot)
            ?: missingView(R.id.shafi_dot)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.titleTv)
            ?: missingView(R.id.titleTv)
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.topBar)
            ?: missingView(R.id.topBar)
        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root = rootView as ConstraintLayout
        // Only the eight views passed here can be reached later through binding.
        this.binding = PrayerMethodsBinding(root, backBtn, bannerCompose, hanfi, hanfiDot, methodsRv, shafi, shafiDot)
        setContentView(root)

        AppInitializer.initialize(this, this)

        this.adapter = MethodsAdapter()
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip a
        // full relayout on updates.
        this.binding.methodsRv.setHasFixedSize(true)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        this.binding.methodsRv.setLayoutManager(layoutManager)
        this.binding.methodsRv.setAdapter(this.adapter)

        // A missing key reads as the default 0, so on first launch the shafi dot shows as
        // selected.
        if (PrefsManager.getInstance().getInt("juristic", 0) == 0) {
            binding.hanfiDot.setImageResource(R.drawable.radio_unselected)
            binding.shafiDot.setImageResource(R.drawable.radio_selected)
        } else {
            binding.hanfiDot.setImageResource(R.drawable.radio_selected)
            binding.shafiDot.setImageResource(R.drawable.radio_unselected)
        }

        // Both fields belong to a shared singleton, so whatever callback an earlier screen set
        // there is replaced when this screen is created.
        RemoteConfig.getInstance().enabled = true
        RemoteConfig.getInstance().callback = QuranCallback(this, 7)

        // Back Btn
        binding.backBtn.setOnClickListener { finish() }

        // Hanfi option
        binding.hanfi.setOnClickListener {
            // No check of the current state: tapping the option already chosen rewrites the same
            // images and value.
            binding.hanfiDot.setImageResource(R.drawable.radio_selected)
            binding.shafiDot.setImageResource(R.drawable.radio_unselected)
            PrefsManager.getInstance().putInt("juristic", 1)

        }

        // Shafi option
        binding.shafi.setOnClickListener {
            binding.hanfiDot.setImageResource(R.drawable.radio_unselected)
            binding.shafiDot.setImageResource(R.drawable.radio_selected)
            PrefsManager.getInstance().putInt("juristic", 0)
        }

        // Hanfi radio
        binding.hanfiDot.setOnClickListener {
            // The dot images are clickable too and act exactly like their text labels.
            binding.hanfiDot.setImageResource(R.drawable.radio_selected)
            binding.shafiDot.setImageResource(R.drawable.radio_unselected)
            PrefsManager.getInstance().putInt("juristic", 1)
        }

        // Shafi radio
        binding.shafiDot.setOnClickListener {
            binding.hanfiDot.setImageResource(R.drawable.radio_unselected)
            binding.shafiDot.setImageResource(R.drawable.radio_selected)
            PrefsManager.getInstance().putInt("juristic", 0)

        }

        binding.bannerCompose.setContent(BannerComposables.content)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background calls register again.
        AppServices.getInstance().register(this)
    }

    override fun onPause() {
        super.onPause()
        // IronSource is told of each pause and resume of this activity, as its mediation SDK
        // expects.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }
}
