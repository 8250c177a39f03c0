/*
 * Shows one step of a Hajj journey as a screen with a map and a bottom sheet that cannot be
 * hidden. onCreateView inflates the layout, checks every required child view and packs the kept
 * ones into a SearchBarBinding, throwing if any is absent. onViewCreated then reads the track id
 * from the arguments, looks up the JourneyStep for it and fills the binding's texts and image from
 * that step. The map is requested only when App_Utilities already reports a location; otherwise a
 * permission dialog is shown whose listener holds this fragment. binding, trackId, step and
 * sheetBehavior are shared state filled in that order, so nothing may read them before
 * onViewCreated has run.
 */
package com.example.compass.fragments.hajj_fragment

import androidx.viewbinding.ViewBindings

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.JourneyUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

import androidx.core.content.ContextCompat


import app.ui.binding.SearchBarBinding

import app.ui.util.UiUtils

import app.hajj.listeners.HajjJourneyClickListener
import app.hajj.listeners.HajjJourneyMapReadyCallback
import app.hajj.listeners.HajjJourneyPermissionListener


import app.journey.JourneyStep

import prefs.AppPreferences

import app.quran.settings.BottomSheetStateListener

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class HajjJourneyFragment : Fragment() {
    /**
     * Assigned only when onCreateView finds every required view; if that method throws, this stays
     * uninitialised and any read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchBarBinding
    var map: GoogleMap? = null
    /**
     * Set in onViewCreated from the step looked up for trackId; showMap is given the step as a
     * parameter rather than reading this field.
     */
    lateinit var step: JourneyStep
    /**
     * Null until onViewCreated builds the bottom sheet; the bottomSheetBehavior getter below
     * force-unwraps it.
     */
    var sheetBehavior: BottomSheetBehavior<*>? = null

    /** The bottom sheet's behavior, set in onViewCreated; reading it before then throws. */
    val bottomSheetBehavior: BottomSheetBehavior<*>
        get() = sheetBehavior!!
    /**
     * Defaults to 1 and is replaced from the "track_id" argument in onViewCreated. Bundle.getInt
     * returns 0 for a missing key, so arguments without that key give trackId 0, not 1, and then
     * both trackId == 1 checks are skipped.
     */
    var trackId = 1

    /**
     * Inflates without attaching to the container (attachToRoot false, as fragments require), then
     * checks the views one by one before building the binding. Some views are only checked for
     * presence and are not kept.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_hajj_journey, container, false)
        // missingId is set to the id about to be looked up before each lookup, so when one returns
        // null and the nesting falls through, it names the first absent view; for example, if
        // hajjJourneyTextView2 is absent the error reads "Missing required view with ID:
        // <package>:id/hajjJourneyTextView2".
        var missingId = R.id.hajjScreenConstraintLayout1
        if ((ViewBindings.findChildViewById<View>(view, R.id.hajjScreenConstraintLayout1) as ConstraintLayout?) != null) {
            missingId = R.id.hajjJourneyTextView1
            val titleText = ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyTextView1) as TextView?
            if (titleText != null) {
                missingId = R.id.back_btn
                val iconImage = ViewBindings.findChildViewById<View>(view, R.id.back_btn) as ImageView?
                if (iconImage != null) {
                    missingId = R.id.hajjJourneyTextView2
                    val headerText = ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyTextView2) as TextView?
                    if (headerText != null) {
                        missingId = R.id.hajjJourneyImageView1
                        val headerImage = ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyImageView1) as ImageView?
                        if (headerImage != null) {
                            missingId = R.id.hajjJourneyTextView3
                            val bodyText = ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyTextView3) as TextView?
                            if (bodyText != null) {
                                // The layout root must be a CoordinatorLayout; any other root
                                // makes this cast throw ClassCastException instead of the
                                // missing-view error.
                                val rootLayout = view as CoordinatorLayout
                                missingId = R.id.hajjJourneyTextView4
                                if ((ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyTextView4) as TextView?) != null) {
                                    missingId = R.id.hajjJourneyConstraintLayout1
                                    val sheetLayout =
                                        ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyConstraintLayout1) as ConstraintLayout?
                                    if (sheetLayout != null) {
                                        missingId = R.id.hajjJourneyConstraintLayout2
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyConstraintLayout2) as ConstraintLayout?) != null) {
                                            missingId = R.id.hajjJourneyTextView5
                                            val nameText =
                                                ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyTextView5) as TextView?
                                            if (nameText != null) {
                                                missingId = R.id.hajjJourneyTextView6
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyTextView6) as TextView?) != null) {
                                                    missingId = R.id.hajjJourneyFrameLayout1
                                                    val mapFrame =
                                                        ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyFrameLayout1) as FrameLayout?
                                                    if (mapFrame != null) {
                                                        missingId = R.id.hajjJourneyProgressBar1
                                                        val mapProgress =
                                                            ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyProgressBar1) as ProgressBar?
                                                        if (mapProgress != null) {
                                                            missingId = R.id.hajjJourneyConstraintLayout3
                                                            val footerLayout =
                                                                ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyConstraintLayout3) as ConstraintLayout?
                                                            if (footerLayout != null) {
                                                                missingId = R.id.hajjJourneyImageView2
                                                                if ((ViewBindings.findChildViewById<View>(view, R.id.hajjJourneyImageView2) as ImageView?) != null) {
                                                                    // The binding receives eleven views in this
                                                                    // positional order; the views that were only checked
                                                                    // for presence are not passed on.
                                                                    binding = SearchBarBinding(
                                                                        rootLayout, titleText, iconImage, headerText,
                                                                        headerImage, bodyText, sheetLayout, nameText,
                                                                        mapFrame, mapProgress, footerLayout
                                                                    )
                                                                    return rootLayout
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the "package:type/entry" form; throwing here makes a broken layout
        // fail at inflation instead of later at a view access.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs when the fragment itself is destroyed, not just its view, and makes the same
     * "hasSeenJourneyScreen" call as onViewCreated, using the trackId read there.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Remember that the journey screen has been seen for the first track
        if (trackId == 1) {
            AppPreferences.instance().d0("hasSeenJourneyScreen", true)
        }
    }

    /**
     * Requires binding from onCreateView. trackId must be read before the step lookup, and the
     * step before any text, image or map work, because all of them depend on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("LifeCheck", "FirstFragment created")
        val window = requireActivity().window
        
        // The controller belongs to the activity window, so these bar settings stay on that window
        // after this fragment is gone until another screen changes them.
        val controller = WindowCompat.getInsetsController(window, window.decorView)

        // System bar appearance
        controller.show(WindowInsetsCompat.Type.systemBars())
        // false requests light-coloured status bar icons, meant for a dark bar background.
        controller.isAppearanceLightStatusBars = false
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.quran_status_bar)
        arguments?.let {
            trackId = it.getInt("track_id")
        }
        // Mark the journey screen as seen
        if (trackId == 1) {
            val prefs = AppPreferences.instance()
            val seen = prefs.Q("hasSeenJourneyScreen", false)
            if (!seen) {
                prefs.d0("hasSeenJourneyScreen", true)
            }
        }
        // title and description are string resource ids resolved through getString, and imageRes
        // is a drawable id; locationLink is plain text that is underlined through its Paint so it
        // looks like a link.
        step = JourneyUtils.getStepById(trackId)
        binding.titleText.text = getString(step.title)
        (binding.firstButton as TextView).text = getString(step.title)
        (binding.actionView as TextView).text = getString(step.description)
        binding.closeButton.setImageResource(step.imageRes)
        (binding.secondButton as TextView).text = step.locationLink
        (binding.secondButton as TextView).paint.isUnderlineText = true
        (binding.entryView as ProgressBar).visibility = View.VISIBLE
        // The progress bar is made visible before this check. A non-null location requests the map
        // at once; otherwise a dialog asks for both fine and coarse location, with
        // HajjJourneyPermissionListener(this) as its callback.
        if (App_Utilities.getLocation() != null) {
            showMap(step)
        } else {
            val permissionDialog = UiUtils.createDefaultDialogInfo(requireContext())
            permissionDialog.callback = HajjJourneyPermissionListener(this)
            permissionDialog.message = "Location Permission is needed to proceed"
            permissionDialog.permissions =
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            permissionDialog.show()
        }
        val sheet = binding.rootView
        // Bottom sheet setup
        val behavior = BottomSheetBehavior.from(sheet).apply {
            // peekHeight is in pixels, so 500 gives a different physical height on each screen
            // density; isHideable false stops the sheet from being dragged fully off screen.
            state = BottomSheetBehavior.STATE_COLLAPSED
            peekHeight = 500
            isHideable = false
        }
        // Stored only after the setup above, so the bottomSheetBehavior getter is usable from this
        // point on.
        sheetBehavior = behavior
        val stateListener = BottomSheetStateListener(this, 2)
        behavior.addBottomSheetCallback(stateListener)


        // One HajjJourneyClickListener class serves all three views; the int codes 0, 1 and 2 tell
        // apart icon, bottomRoot and secondButton.
        binding.icon.setOnClickListener(
            HajjJourneyClickListener(
                this,
                0
            )
        )
        binding.bottomRoot.setOnClickListener(
            HajjJourneyClickListener(
                this,
                1
            )
        )
        (binding.secondButton as TextView).setOnClickListener(
            HajjJourneyClickListener(this, 2)
        )
    }

    /**
     * Looks the map up in childFragmentManager, so the SupportMapFragment must be nested in this
     * fragment's layout under R.id.mapFragment. getMapAsync hands the GoogleMap to
     * HajjJourneyMapReadyCallback on the main thread once it is ready, and the callback also holds
     * the given step.
     */
    fun showMap(step: JourneyStep) {
            val fragment = childFragmentManager.findFragmentById(R.id.mapFragment)
            if (fragment is SupportMapFragment) {
                fragment.getMapAsync(
                    HajjJourneyMapReadyCallback(
                        this,
                        step
                    )
                )
            } else {
                // When the fragment is absent the failure is only logged: no map callback is
                // registered and this method returns normally.
                Log.e("HajjJourneyActivity", "SupportMapFragment not found with ID: mapFragment")
            }

    }


}
