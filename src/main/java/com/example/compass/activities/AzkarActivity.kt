/*
 * Shows morning and evening azkar in two swipeable pages with matching tabs, loading the list from
 * a bundled JSON asset through a shared view model. onCreate hides the navigation bar, inflates
 * the layout and starts the ad timer. It then starts the asset load on a background coroutine and
 * links a TabLayout to a ViewPager2 whose pages come from AzkarPagerAdapter. Back and the image
 * tap both go through the base class's ad-or-finish path.
 */
package com.example.compass.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewModelScope
import app.adapters.AzkarPagerAdapter
import ads.AdManagerProvider
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.compass.analytics.AppComposeUtils
import app.ui.binding.CardItemBinding
import com.example.compass.R
import com.example.compass.compose.BottomBar
import com.example.compass.compose.ContentSelections
import com.google.android.material.tabs.TabLayoutMediator
import com.ironsource.mediationsdk.IronSource
import content.AyatAndDuaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AzkarActivity : BaseInterBackActivity() {

    private lateinit var binding: CardItemBinding
    private val viewModel: AyatAndDuaViewModel by viewModels()
    /**
     * The tab mediator reads this array by page position, so it needs one title per adapter page:
     * position 0 gets "Morning Azkar" and 1 gets "Evening Azkar".
     */
    private val tabTitles =
        arrayOf("Morning Azkar", "Evening Azkar")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppComposeUtils.trackEvent(null, "azkar_scr")

        // Bars reappear temporarily on swipe; navigation bar is hidden
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent_bg_2)

        binding = ScreenBindings.azkar(layoutInflater)
        setContentView(binding.root)

        AdManagerProvider.getInstance().startAdTimer(this, 30000L)

        // The stream is opened on the main thread and handed to the coroutine. Loading runs on
        // Dispatchers.IO in the view model's scope, so it is tied to the view model's lifetime
        // rather than to this activity instance.
        val inputStream = assets.open("azkar_json.json")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadAzkarList(inputStream)
        }

        val adapter = AzkarPagerAdapter(supportFragmentManager, lifecycle)
        (binding.thirdView as ViewPager2).adapter = adapter

        // Set up TabLayout with ViewPager2
        TabLayoutMediator(binding.secondView as TabLayout, binding.thirdView as ViewPager2) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        binding.image.setOnClickListener {
            showInterBackOrFinish()
        }

        onBackPressedDispatcher.addCallback(this) {
            showInterBackOrFinish()
        }

        (binding.firstView as ComposeView).setContent {
            BottomBar(ContentSelections.AZKAR)
        }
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
        AdManagerProvider.getStartManager().onActivityStart(this)
    }

}
