package com.example.compass.fragments.hajj_fragment

import androidx.viewbinding.ViewBindings

import androidx.core.content.ContextCompat


import app.ui.binding.ItemCardBinding

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import app.hajj.listeners.HajjCompleteClickListener
import app.hajj.listeners.HajjCompleteContent

import ads.AdManagerProvider
import com.example.compass.R




/**
 * Screen built on ItemCardBinding. The binding is assigned once in onCreateView and is not cleared
 * when the view is destroyed.
 */
class HajjCompleteFragment : Fragment() {
    /**
     * Must be assigned in onCreateView before onViewCreated reads it, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ItemCardBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_hajj_complete, container, false)
        // Every required child view must be present; the first missing one is reported by its ID
        var viewId = R.id.hajjScreenConstraintLayout1
        if ((ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout?) != null) {
            viewId = R.id.hajjCompleteTextView1
            if ((ViewBindings.findChildViewById<View>(view, viewId) as TextView?) != null) {
                viewId = R.id.back_btn
                val imageView = ViewBindings.findChildViewById<View>(view, viewId) as ImageView?
                if (imageView != null) {
                    viewId = R.id.hajjCompleteImageView1
                    if ((ViewBindings.findChildViewById<View>(view, viewId) as ImageView?) != null) {
                        viewId = R.id.bannerCompose
                        val composeView = ViewBindings.findChildViewById<View>(view, viewId) as ComposeView?
                        if (composeView != null) {
                            viewId = R.id.hajjCompleteImageView2
                            if ((ViewBindings.findChildViewById<View>(view, viewId) as ImageView?) != null) {
                                viewId = R.id.hajjCompleteLinearLayout1
                                if ((ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout?) != null) {
                                    viewId = R.id.hajjCompleteTextView2
                                    if ((ViewBindings.findChildViewById<View>(view, viewId) as TextView?) != null) {
                                        viewId = R.id.hajjCompleteTextView3
                                        val textView = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                                        if (textView != null) {
                                            viewId = R.id.hajjCompleteTextView4
                                            if ((ViewBindings.findChildViewById<View>(view, viewId) as TextView?) != null) {
                                                viewId = R.id.hajjCompleteImageView3
                                                val secondImageView =
                                                    ViewBindings.findChildViewById<View>(view, viewId) as ImageView?
                                                if (secondImageView != null) {
                                                    // The inflated root must itself be a
                                                    // ConstraintLayout. If it is not, this cast throws
                                                    // ClassCastException instead of reporting a missing
                                                    // view.
                                                    val rootLayout = view as ConstraintLayout
                                                    viewId = R.id.hajjCompleteConstraintLayout1
                                                    if ((ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout?) != null) {
                                                        viewId = R.id.hajjCompleteConstraintLayout2
                                                        val layout =
                                                            ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout?
                                                        if (layout != null) {
                                                            viewId = R.id.hajjCompleteConstraintLayout3
                                                            val secondLayout =
                                                                ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout?
                                                            if (secondLayout != null) {
                                                                viewId = R.id.hajjCompleteTextView5
                                                                val secondTextView =
                                                                    ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                                                                if (secondTextView != null) {
                                                                    // Only eight of the checked views are kept. The
                                                                    // others are checked for presence but not stored.
                                                                    binding = ItemCardBinding(
                                                                        rootLayout, imageView, composeView, textView,
                                                                        secondImageView, layout, secondLayout, secondTextView
                                                                    )
                                                                    return binding.root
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
        // Each step sets viewId before its lookup, so here it holds the first ID that was not
        // found. getResourceName throws Resources.NotFoundException if that ID is not a known
        // resource.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Undoes the status bar setup from onViewCreated: light status bar icons are switched back on
     * and a theme color replaces transparent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val window = requireActivity().window
        WindowCompat.setDecorFitsSystemWindows(window, true)
                // Levels are checked from newest down, so the most specific controller wins. For example,
        // SDK 33 gets Api30WindowInsetsController and SDK 25 gets the legacy one.
        val controller = WindowCompat.getInsetsController(window, window.decorView)

        controller.show(WindowInsetsCompat.Type.systemBars())
        controller.isAppearanceLightStatusBars = false
        controller.show(519)
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.quran_status_bar)
    }
    /**
     * Runs on every start, including a return from the background, so the ad manager is attached
     * again each time.
     */
    override fun onStart() {
        super.onStart()
        AdManagerProvider.provide().attachTo(
            requireActivity(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("LifeCheck", "Hajj Complete fragment created")
        val window = requireActivity().window
                val controller = WindowCompat.getInsetsController(window, window.decorView)

        // With light icons off and a transparent status bar, the screen draws behind the bar;
        // onDestroyView restores both.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        controller.show(WindowInsetsCompat.Type.systemBars())
        window.statusBarColor = Color.TRANSPARENT
        controller.isAppearanceLightStatusBars = false
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // actionButton must be a ComposeView at runtime, otherwise this cast throws
        // ClassCastException.
        binding.actionButton.apply {
            (this as ComposeView).setContent {
                HajjCompleteContent.Content()
            }
        }
        // Each view gets its own listener holding this fragment and a distinct second argument, 0
        // through 5.
        binding.iconView.setOnClickListener(HajjCompleteClickListener(this, 0))
        binding.previewView.setOnClickListener(HajjCompleteClickListener(this, 1))
        binding.titleView.setOnClickListener(HajjCompleteClickListener(this, 2))
        binding.subtitleView.setOnClickListener(HajjCompleteClickListener(this, 3))
        binding.footerView.setOnClickListener(HajjCompleteClickListener(this, 4))
        binding.cardContainer.setOnClickListener(HajjCompleteClickListener(this, 5))
    }
}
