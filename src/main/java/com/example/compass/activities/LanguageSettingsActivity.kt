/*
 * Lets the user pick the app language from a list. onCreate draws edge to edge, checks the
 * inflated layout for its required views, and builds a CardItemBinding around them. The stored
 * locale preference, or "en" when none is saved, becomes the adapter's selectedDate and also
 * decides whether one of the buttons is shown. Clicks on list items go to a CallbackFunction built
 * with this activity and 5, and the two buttons go to LanguageSettingsClickListener objects
 * numbered 0 and 1. Unlike the other screens, it extends AppCompatActivity directly, and back
 * simply finishes it.
 */
package com.example.compass.activities

import app.adapters.CategoryLanguageDateAdapter
import app.ads.load.ActivityAdManager
import ads.AdManagerProvider
import app.compass.analytics.trackEvent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R
import com.example.compass.models.LanguageModel
import com.example.compass.utility.App_Utilities
import com.ironsource.mediationsdk.IronSource
import app.ui.binding.CardItemBinding
import app.learning.ui.CallbackFunction
import app.ui.listeners.LanguageSettingsClickListener
import prefs.AppPreferences
import androidx.activity.enableEdgeToEdge
import androidx.viewbinding.ViewBindings
import util.AppUtils

class LanguageSettingsActivity : AppCompatActivity() {
  companion object {
    const val TAG = "LanguageSettingsActivity"
  }

  lateinit var binding: CardItemBinding
  lateinit var languageAdapter: CategoryLanguageDateAdapter
  /**
   * Empty until onCreate fills it from the "locale" preference.
   */
  var languageCode: String = ""

  override fun attachBaseContext(newBase: Context?) {
    super.attachBaseContext(newBase)
    // Runs before onCreate, so whatever App_Utilities.appLanguage sets up is in place before this
    // screen's layout is inflated.
    App_Utilities.appLanguage(this)
  }

  /**
   * Only closes this screen; no other back handling is registered in this class.
   */
  override fun onBackPressed() {
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    trackEvent(null, "language_scr")
    // The content draws behind the system bars here, where the other screens hide the bars
    // instead.
    enableEdgeToEdge()
    AppUtils.runSafelyOnActivity(this, false)
    val view = this.layoutInflater.inflate(R.layout.activity_language_settings, null, false)

    // Looks up a child of the inflated layout and fails with its resource name when it is missing
    fun findRequiredView(id: Int): View {
      val found: View? = ViewBindings.findChildViewById(view, id)
      return found
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    // Each lookup throws NullPointerException with the resource name if the layout lacks that id,
    // so onCreate stops before setContentView.
    val closeButton = findRequiredView(R.id.back_btn) as ImageButton
    val topBarCompose = findRequiredView(R.id.bannerCompose) as ComposeView
    val doneButton = findRequiredView(R.id.textView_262) as ImageButton
    val languageList = findRequiredView(R.id.recyclerView_48a) as RecyclerView
    findRequiredView(R.id.topBar) as LinearLayout
    val root = view as ConstraintLayout
    this.binding = CardItemBinding(root, closeButton, topBarCompose, doneButton, languageList, 1)
    setContentView(root)
    this.languageCode = AppPreferences.getInstance().getString("locale", "en")
    // An empty stored code hides the ImageButton held as secondView with INVISIBLE (4), which
    // keeps its space in the layout; any other code shows it with VISIBLE (0).
    if (this.languageCode.isEmpty()) {
      (this.binding.secondView as ImageButton).setVisibility(4)
    } else {
      (this.binding.secondView as ImageButton).setVisibility(0)
    }
    (this.binding.thirdView as RecyclerView).setLayoutManager(LinearLayoutManager(this))
    val languages: ArrayList<LanguageModel> = App_Utilities.setLanguageAndReturn()
    val adapter = CategoryLanguageDateAdapter(languages, CallbackFunction(this, 5))
    this.languageAdapter = adapter
    // selectedDate holds the current code, for example "en" when no locale was saved, and it is
    // set before the adapter is attached to the list.
    adapter.selectedDate = this.languageCode
    adapter.notifyDataSetChanged()
    (this.binding.thirdView as RecyclerView).setAdapter(this.languageAdapter)
    (this.binding.image as ImageButton).setOnClickListener(LanguageSettingsClickListener(this, 0))
    (this.binding.secondView as ImageButton).setOnClickListener(LanguageSettingsClickListener(this, 1))
    (this.binding.firstView as ComposeView).setContent { LanguageSettingsScreen() }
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
    // Requested on every start, the same as on the other screens.
    ActivityAdManager.loadAd(AdManagerProvider.getAdConfig(), this, false, 6)
  }
}
