/*
 * Shows the dua categories screen. onCreate hides the system bars, inflates the layout, checks
 * that each looked-up child view exists, and wraps the used ones in a SearchBarBinding. The
 * categories from App_Utilities fill a three-column grid through CategoryLanguageDateAdapter. The
 * buttons, the back press and the search field are wired to listener objects that each get this
 * activity and a number. The view model parses the bundled duas JSON asset, and its LiveData is
 * observed for the life of the screen, while IronSource hears of each pause and resume and an ad
 * load is requested on every start.
 */
package com.example.compass.activities

import app.adapters.CategoryLanguageDateAdapter
import app.ads.load.ActivityAdManager
import ads.AdManagerProvider
import app.compass.analytics.AppComposeUtils
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.addCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compass.wrapper.DuaCategoryClickListener
import androidx.core.content.ContextCompat
import com.example.compass.R
import com.example.compass.models.DuaCategoryModel
import com.example.compass.utility.App_Utilities
import com.ironsource.mediationsdk.IronSource
import app.ui.binding.SearchBarBinding
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.listeners.DuaCategoriesClickListener
import app.ui.listeners.DuaCategoriesHandler
import app.ui.listeners.FunctionObserverAdapter
import app.ui.listeners.SearchTextWatcher
import utils.AppUtils
import content.AyatAndDuaViewModel

class DuaCategories : BaseInterBackActivity() {
  /**
   * Null until onCreate builds it from the category list; the recycler gets this same instance.
   */
  var adapter: CategoryLanguageDateAdapter? = null
  /**
   * viewModels() creates it on first access, scoped to this activity and kept across configuration
   * changes such as rotation.
   */
  val viewModel: AyatAndDuaViewModel by viewModels()
  /**
   * Set in onCreate before setContentView; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: SearchBarBinding

  override fun attachBaseContext(newBase: Context?) {
    super.attachBaseContext(newBase)
    // Runs before onCreate, so whatever App_Utilities.appLanguage sets up is in place before the
    // layout is inflated; it gets this activity, not newBase.
    App_Utilities.appLanguage(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppComposeUtils.logEvent(null, "duas_scr")
    AdManagerProvider.getInstance().startInterstitialTimer(this, 30000L)
    // Hides the system bars; a swipe shows them for a while.
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.hide(WindowInsetsCompat.Type.systemBars())
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    this.window.setStatusBarColor(ContextCompat.getColor(this, R.color.quran_status_bar))
    val view = LayoutInflater.from(this).inflate(R.layout.activity_dua_categories, null, false)

    // Looks up a child of the inflated layout and fails with its resource name when it is missing
    fun findRequiredView(id: Int): View {
      val found: View? = AppUtils.findChildViewById(id, view)
      return found
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    // The result is discarded, but the call still fails onCreate if this view is absent, and the
    // cast fails if it is not a ConstraintLayout.
    findRequiredView(R.id.hajjScreenConstraintLayout1) as ConstraintLayout
    val relativeLayout = findRequiredView(R.id.duaCategoriesTopBar) as RelativeLayout
    val firstImageButton = findRequiredView(R.id.duaCategoriesBackButton) as ImageButton
    val secondImageButton = findRequiredView(R.id.duaCategoriesSearchButton) as ImageButton
    val topBarCompose = findRequiredView(R.id.bannerCompose) as ComposeView
    val textView = findRequiredView(R.id.duaCategoriesTitle) as TextView
    val recyclerView = findRequiredView(R.id.duaCategoriesRecycler) as RecyclerView
    findRequiredView(R.id.duaCategoriesListLayout) as ConstraintLayout
    findRequiredView(R.id.duaCategoriesEmptyText) as TextView
    findRequiredView(R.id.nativeAdCompose) as ComposeView
    val imageView = findRequiredView(R.id.duaCategoriesIcon) as ImageView
    findRequiredView(R.id.duaCategoriesSearchIcon) as ImageView
    val searchText = findRequiredView(R.id.duaCategoriesSearchText) as EditText
    val searchLayout = findRequiredView(R.id.duaCategoriesSearchLayout) as ConstraintLayout
    val thirdImageButton = findRequiredView(R.id.duaCategoriesSearchClose) as ImageButton
    // The layout root itself must be a ConstraintLayout, or this cast throws ClassCastException.
    val root = view as ConstraintLayout
    this.binding = SearchBarBinding(
      root, relativeLayout, firstImageButton, secondImageButton, topBarCompose, textView,
      recyclerView, imageView, searchText, searchLayout, thirdImageButton
    )
    setContentView(root)
    // App_Utilities gets this activity before the category list is read from it on the next line.
    App_Utilities.setContextAndActivity(this, this)
    val duaCategories: ArrayList<DuaCategoryModel> = App_Utilities.getDuaCategories()
    this.adapter = CategoryLanguageDateAdapter(this, duaCategories, DuaCategoryClickListener(this, 10))
    (this.binding.list as RecyclerView).setHasFixedSize(true)
    (this.binding.list as RecyclerView).setLayoutManager(GridLayoutManager(this, 3))
    (this.binding.list as RecyclerView).setAdapter(this.adapter)
    (this.binding.firstButton as ImageButton).setOnClickListener(DuaCategoriesClickListener(this, 0))
    // Passing this activity as lifecycle owner keeps the callback active only while the activity
    // is at least started and removes it on destroy; inside the lambda, this is the callback
    // itself, which is handed to the handler.
    onBackPressedDispatcher.addCallback(this) { DuaCategoriesHandler(this@DuaCategories, 0).invoke(this) }
    this.binding.icon.setOnClickListener(DuaCategoriesClickListener(this, 1))
    (this.binding.closeButton as ImageButton).setOnClickListener(DuaCategoriesClickListener(this, 2))
    (this.binding.actionView as ImageButton).setOnClickListener(DuaCategoriesClickListener(this, 3))
    (this.binding.entryView as EditText).addTextChangedListener(SearchTextWatcher(this, 0))
    // assets.open throws IOException if duas_json.json is not among the app's assets, which would
    // end onCreate here.
    this.viewModel.loadDua(assets.open("duas_json.json"))
    // When duasLiveData is null nothing is observed; otherwise updates reach the handler only
    // while this activity is at least started.
    this.viewModel.duasLiveData
      ?.observe(this, FunctionObserverAdapter(0, DuaCategoriesHandler(this, 1)))
    (this.binding.secondButton as ComposeView).setContent { DuaCategoriesTopBar() }
  }

  override fun onPause() {
    super.onPause()
    // IronSource needs its onPause and onResume called from each activity's own lifecycle methods.
    IronSource.onPause(this)
  }

  override fun onResume() {
    super.onResume()
    IronSource.onResume(this)
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, including a return from another activity, not only after onCreate.
    ActivityAdManager.loadAd(AdManagerProvider.getAdConfig(), this, false, 6)
  }
}
