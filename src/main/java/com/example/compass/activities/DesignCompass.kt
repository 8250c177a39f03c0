/*
 * Shows a two-column grid of compass designs with a back button and a Compose banner. The adapter
 * is built once in onCreate, and its items are replaced in onResume, so the list is rebuilt every
 * time the screen comes back to the front. Pause and resume are passed on to IronSource.
 */
package com.example.compass.activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import common.BannerComposable
import common.WindowHelper
import com.ironsource.mediationsdk.IronSource
import adapters.CompassAdapter
import ads.AdManager
import settings.AdSettings
import bindings.DesignCompassBinding
import utils.AppUtils

class DesignCompass : AppCompatActivity() {
    var compassAdapter: CompassAdapter? = null
    lateinit var binding: DesignCompassBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        WindowHelper.setupWindow(this)
        WindowHelper.setSystemBars(this, false)
        binding = DesignCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUtils.prepareScreen(this, this)
        // The click callback ignores both arguments, so a tap does nothing here beyond what the
        // adapter itself does.
        compassAdapter = CompassAdapter(this, AppUtils.compassDesigns()) { _, _ -> }
        binding.designRv.layoutManager = GridLayoutManager(this, 2)
        binding.designRv.adapter = compassAdapter
        AdSettings.instance().showAds = true
        AdSettings.instance().listener = { }
        binding.backBtn.setOnClickListener { finish() }

        binding.bannerCompose.setContent(BannerComposable.content)
    }

    override fun onStart() {
        super.onStart()
        AdManager.instance().register(this)
    }


    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)


        // The whole list is swapped, which is why the full notifyDataSetChanged is used instead of
        // a per-item update.
        compassAdapter?.items = AppUtils.compassDesigns()
        compassAdapter?.notifyDataSetChanged()


    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // The locale helper gets the activity, not newBase, and runs only after the base context
        // is attached.
        AppUtils.applyLocale(this)

    }

}
