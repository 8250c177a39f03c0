/*
 * Shows a list of duas read from the bundled duas_json.json asset. onCreate reads the "dod" intent
 * extra. If it equals "dod", the duas load right away. Otherwise App_Utilities must report a
 * selected purpose, or the screen shows an error toast and finishes. loadDuas registers a
 * ShowDuasBackCallback as the observer of the view model's duas LiveData before asking the view
 * model to parse the asset. Back presses use the same callback class with a different integer
 * argument, and ad and IronSource calls follow onStart, onPause and onResume.
 */
package com.example.compass.activities

import app.adapters.ContentAdapter
import app.ads.load.ActivityAdManager
import ads.AdManagerProvider
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.CardItemBinding
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.ironsource.mediationsdk.IronSource
import androidx.core.content.ContextCompat
import app.compass.analytics.AppComposeUtils.Companion.findRemoteConfig
import content.AyatAndDuaViewModel
import listeners.DuaListContent
import app.ui.listeners.MultiClickListener
import app.ui.listeners.ShowDuasBackCallback

class ShowDuas : BaseInterBackActivity() {
    lateinit var binding: CardItemBinding
    val viewModel by viewModels<AyatAndDuaViewModel>()
    var dodExtra: String = ""
    var duaAdapter: ContentAdapter? = null


    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)
    }

    fun loadDuas() {
        // Observing before loadDua runs lets this observer receive the parsed result; the
        // observation is bound to this activity's lifecycle.
        viewModel.duasLiveData?.observe(this, Observer(ShowDuasBackCallback(this, 1)))
        // assets.open throws IOException if the asset is absent.
        viewModel.loadDua(assets.open("duas_json.json"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        binding = ScreenBindings.showDuas(LayoutInflater.from(this))
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white_solid_color)
        // A missing extra becomes the text "null" through toString, which is not "dod", so it
        // takes the purpose check below.
        dodExtra = (intent.getStringExtra("dod") as String?).toString()
        findRemoteConfig("compass_bottom_banner")
        if (dodExtra == "dod") {
            loadDuas()
        } else {
            // TextUtils.isEmpty also treats null as empty, so a null or "" purpose both end the
            // screen.
            if (App_Utilities.getSelectedPurpose() == "" || TextUtils.isEmpty(
                    App_Utilities.getSelectedPurpose()
                )
            ) {
                App_Utilities.showToast(this, "Unexpected Error")
                // finish() does not leave onCreate; the setup below still runs before the activity
                // closes.
                finish()
            } else {
                loadDuas()
            }
        }
        App_Utilities.setContextAndActivity(this, this)
        binding.image.setOnClickListener(MultiClickListener(this, 5))
        // The callback is tied to this activity's lifecycle and passes the OnBackPressedCallback
        // itself to ShowDuasBackCallback with argument 0.
        onBackPressedDispatcher.addCallback(this) { ShowDuasBackCallback(this@ShowDuas, 0).invoke(this) }
        (binding.firstView as ComposeView).setContent(DuaListContent.content)

    }

    override fun onStart() {
        super.onStart()
        // Tells the shared ad manager each time this screen becomes visible.
        ActivityAdManager.onActivityStart(AdManagerProvider.getAdManager(), this, false, 6)
    }


    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }
}
