/*
 * Builds the session start screen: it loads two rotation animations, plays a GIF in the icon view,
 * schedules a delayed action, and fills the title and subtitle from stored preferences or from
 * built-in text. When the remote config's interAdCount is above zero, the caption is hidden and
 * two coroutines start in order: a load coroutine first, then a count coroutine that receives the
 * load job. A permission launcher is registered and handed to a result coroutine, which also
 * receives a holder that is filled with that coroutine's own Job. Native ads are requested only
 * while location permission is not granted.
 */
package com.example.compass.ui.screen.sessionstart

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import actions.DelayedAction
import ads.AdManagerProvider
import app.compass.analytics.trackEvent
import app.ui.base.BindingFragment
import callbacks.ResultCallback
import com.bumptech.glide.Glide
import com.example.compass.R
import com.example.compass.ui.screen.splash.SplashFragment
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.isLocationPermissionGranted
import app.remoteconfig.ConfigFlows
import app.ui.binding.HeaderSectionBinding
import util.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.ui.listeners.MultiClickListener
import prefs.AppPreferences
import app.onboard.SessionContent
import sessionui.SessionCountCoroutine
import sessionui.SessionGifCallback
import sessionui.SessionLoadCoroutine
import sessionui.SessionResultCoroutine

/**
 * Each use of binding is cast to HeaderSectionBinding before its views are accessed.
 */
class SessionStartFragment : BindingFragment<HeaderSectionBinding>(R.layout.fragment_session_start) {
    /**
     * Loaded from the anticlockwise rotation resource in onViewCreated, so reading it before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var animationIn: Animation

    /**
     * Loaded from the clockwise rotation resource, with the same lateinit rule as animationIn.
     */
    lateinit var animationOut: Animation

    override fun onBindingReady() {
        // Nothing to prepare once the binding is ready.
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on attach, which comes before onViewCreated builds the screen.
        App_Utilities.appLanguage(context)
    }
  public override fun onResume() {
    super.onResume()
    // The event is logged on every resume, including a return to this screen, but only while the
    // flag compares equal to true.
    if (SplashFragment.Companion.sessionFlag == true) {
        trackEvent(null, "session_start_scr")
    }
  }
  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // This screen passes true, while the settings screens pass false.
      AppUtils.runSafelyOnActivity(requireActivity(), true)
      animationIn = AnimationUtils.loadAnimation(
          requireContext(), R.anim.fab_rotate_anti_clock
      )
      animationOut = AnimationUtils.loadAnimation(
          requireContext(), R.anim.fab_rotate_clock
      )
      Glide.with(this).asGif().load(R.drawable.mosq).listener(SessionGifCallback()).into((binding as HeaderSectionBinding).iconView)
      // DelayedAction with code 10 runs once on the main thread, 2000 ms after the view is
      // created.
      Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 10),2000)
      val interAdCount: Int = ConfigFlows.current().interAdCount
      // Any value of zero or below takes the else branch, so the caption stays visible and neither
      // coroutine starts.
      if (interAdCount > 0) {
          (binding as HeaderSectionBinding).captionView.setVisibility(4)
          // This coroutine is launched first so that its Job exists and can be passed to the count
          // coroutine on the next line.
          val loadJob: Job = lifecycleScope.launch(block = SessionLoadCoroutine(this, null))
          lifecycleScope.launch(block = SessionCountCoroutine(interAdCount, loadJob, this, null))
      } else {
          (binding as HeaderSectionBinding).captionView.setVisibility(View.VISIBLE)
      }
      // The ad load runs only when location permission has not been granted.
      if (!isLocationPermissionGranted(requireContext())) {
      AdManagerProvider.nativeAdGroup().loadAds(requireContext())
    }
      val startNativeAdEnabled: Boolean = ConfigFlows.current().startNativeAdEnabled
      val startInterAdEnabled: Boolean = ConfigFlows.current().startInterAdEnabled
      (binding as HeaderSectionBinding).composeView.setContent(SessionContent)
      (binding as HeaderSectionBinding).captionView.setOnClickListener(MultiClickListener(this, 11))
      // Registration happens here, before the fragment is started, and the permission result goes
      // to ResultCallback with code 2.
      val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(2))
      // The holder is created empty so the coroutine can receive it at launch; the Job is stored
      // in it once launch returns.
      val resultJobRef: Ref.ObjectRef<Job> = Ref.ObjectRef<Job>()
      resultJobRef.element = lifecycleScope.launch(block = SessionResultCoroutine(this, permissionLauncher, resultJobRef, null))
      val arabicName = AppPreferences.getInstance().getString("ara")
      // Stored names are used only when both "ara" and "eng" are non-null and non-empty. If either
      // is missing, both fields get the built-in text, so stored and built-in values are never
      // mixed.
      if (arabicName != null && arabicName.length != 0) {
          val englishName = AppPreferences.getInstance().getString("eng")
          if (englishName != null && englishName.length != 0) {
              (binding as HeaderSectionBinding).titleView.setText(AppPreferences.getInstance().getString("ara"))
              (binding as HeaderSectionBinding).subtitleView.setText(AppPreferences.getInstance().getString("eng"))
              // This early return skips the built-in text below.
              return
          }
      }
      (binding as HeaderSectionBinding).titleView.setText(
          "\u0627\u0644\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0644\u0647\u0650 \u0631\u064e\u0628\u0651\u0650 \u0627\u0644\u0639\u064e\u0627\u0644\u0650\u0645\u0650\u064a\u0646\u064e \u060c \u0648\u064e\u0635\u064e\u0644\u0651\u0650\u0649 \u0627\u0644\u0644\u0647\u064f\u0645\u0651\u064e \u0648\u064e\u0633\u0644\u0651\u064e\u0645\u064e \u0648\u064e\u0628\u064e\u0627\u0631\u064e\u0643\u064e \u0639\u064e\u0644\u0649 \u0646\u064e\u0628\u0650\u064a\u0651\u0650\u0646\u064e\u0627 \u0645\u064f\u062d\u064e\u0645\u0651\u062f \u0648\u0639\u064e\u0644\u0649 \u0622\u0644\u0650\u0647\u0650 \u0648\u064e\u0635\u064e\u062d\u0652\u0628\u0650\u0647\u0650 \u0648\u0627\u0644\u062a\u0651\u064e\u0627\u0628\u0650\u0639\u0650\u064a\u0646\u064e."
      )
      (binding as HeaderSectionBinding).subtitleView.setText(
          "And all praises are to Allah Lord of the Worlds, and send Your prayers, peace and blessings on our Prophet Muhammad and on his family, companions and followers."
      )
    }
}
